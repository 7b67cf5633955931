/*
 * Supplies a UserApi variant by asking ApiClientModule to build it from the given Retrofit and
 * passing the result through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import retrofit2.Retrofit;

public final class AltRetrofitServiceFactory implements Provider<AltUserApi> {
    public static AltUserApi provide(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(ApiClientModule.INSTANCE.provideAltUserApi(retrofit));
    }
}
