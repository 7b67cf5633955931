/*
 * Builds the PayoutApi from Retrofit via PayoutApiModule and checks it with Preconditions2.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ApiServiceFactory3 implements Provider<PayoutApi> {

    public static PayoutApi provide(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(PayoutApiModule.INSTANCE.providePayoutApi(retrofit));
    }
}
