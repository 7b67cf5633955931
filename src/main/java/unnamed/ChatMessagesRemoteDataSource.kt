package unnamed

import android.content.Context

/** The chat server calls of a conversation, each wrapped in a DataResult. */
class ChatMessagesRemoteDataSource(
    private val chatMessagesApi: ChatMessagesApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun sendMessage(request: SendMessageRequest) = safeApiCall {
        chatMessagesApi.sendMessage(request)
    }

    suspend fun fetchChatMessages(request: ChatMessageRequest) = safeApiCall {
        chatMessagesApi.getMessages(request.toQueryMap())
    }
}
