package unnamed;

import android.content.Context;

/**
 * Provides the graph's ChatMessagesRemoteDataSource. Called by ComponentFactory.
 */
public final class ChatMessagesRemoteDataSourceFactory {
    private ChatMessagesRemoteDataSourceFactory() {}

    public static ChatMessagesRemoteDataSource provide(ChatMessagesApi chatMessagesApi, Context context, NetworkInterceptor interceptor) {
        return new ChatMessagesRemoteDataSource(chatMessagesApi, context, interceptor);
    }
}
