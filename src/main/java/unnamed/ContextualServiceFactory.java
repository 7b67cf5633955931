/*
 * Builds a ChatService from ChatServiceModule with the API client, context and interceptor, and
 * passes it through Preconditions2.checkNotNull before returning it.
 */
package unnamed;

import android.content.Context;

public final class ContextualServiceFactory implements BindingFactory<ChatService> {

    public static ChatService create(ChatApi apiClient, Context context, AppInterceptor appInterceptor) {
        return Preconditions2.checkNotNull(ChatServiceModule.INSTANCE.provideChatService(apiClient, context, appInterceptor));
    }
}
