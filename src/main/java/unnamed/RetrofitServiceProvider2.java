/*
 * Supplies an ApiService2 from a Retrofit provider. get fetches a Retrofit on each call and hands
 * it to the static provide, which builds the service through PaymentModule and passes it through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider2 implements Provider<ApiService2> {
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceProvider2(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService2 get() {
        return provide(retrofitProvider.get());
    }

    public static ApiService2 provide(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(PaymentModule.INSTANCE.createPaymentApi(retrofit));
    }
}
