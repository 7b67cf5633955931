package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the PayoutApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class PayoutApiFactory {
    private PayoutApiFactory() {}

    public static PayoutApi provide(Retrofit retrofit) {
        return retrofit.create(PayoutApi.class);
    }
}
