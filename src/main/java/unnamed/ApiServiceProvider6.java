/*
 * Supplies the StoreApi built by RetrofitModule's factory from the given Retrofit instance,
 * passing it through Preconditions2.requireNonNullProvided before returning.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ApiServiceProvider6 implements cy1<StoreApi> {
    public static StoreApi provideApiService(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(RetrofitModule.apiServiceFactory.create(retrofit));
    }
}
