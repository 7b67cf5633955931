package unnamed;

import android.content.Context;

/**
 * Provides the graph's SubscriptionRemoteDataSource. Called by ComponentFactory.
 */
public final class SubscriptionRemoteDataSourceFactory {
    private SubscriptionRemoteDataSourceFactory() {}

    public static SubscriptionRemoteDataSource provide(SubscriptionApi subscriptionApi, Context context, NetworkInterceptor interceptor) {
        return new SubscriptionRemoteDataSource(subscriptionApi, context, interceptor);
    }
}
