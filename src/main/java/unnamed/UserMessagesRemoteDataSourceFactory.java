package unnamed;

import android.content.Context;

/**
 * Provides the graph's UserMessagesRemoteDataSource. Called by ComponentFactory.
 */
public final class UserMessagesRemoteDataSourceFactory {
    private UserMessagesRemoteDataSourceFactory() {}

    public static UserMessagesRemoteDataSource provide(UserMessagesApi userMessagesApi, Context context, NetworkInterceptor interceptor) {
        return new UserMessagesRemoteDataSource(userMessagesApi, context, interceptor);
    }
}
