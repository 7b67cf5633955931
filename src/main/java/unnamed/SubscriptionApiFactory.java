package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the SubscriptionApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class SubscriptionApiFactory {
    private SubscriptionApiFactory() {}

    public static SubscriptionApi provide(Retrofit retrofit) {
        return retrofit.create(SubscriptionApi.class);
    }
}
