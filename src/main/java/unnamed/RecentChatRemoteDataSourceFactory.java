package unnamed;

import android.content.Context;

/**
 * Provides the graph's RecentChatRemoteDataSource. Called by ComponentFactory.
 */
public final class RecentChatRemoteDataSourceFactory {
    private RecentChatRemoteDataSourceFactory() {}

    public static RecentChatRemoteDataSource provide(RecentChatApi recentChatApi, Context context, NetworkInterceptor interceptor) {
        return new RecentChatRemoteDataSource(recentChatApi, context, interceptor);
    }
}
