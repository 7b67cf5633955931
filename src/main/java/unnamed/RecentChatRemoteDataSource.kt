package unnamed

import android.content.Context

/** The chat server's recent-conversation list, wrapped in a DataResult. */
class RecentChatRemoteDataSource(
    private val recentChatApi: RecentChatApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun fetchRecentChats(offset: Int, limit: Int) = safeApiCall {
        recentChatApi.getRecentChats(mapOf("offset" to offset, "limit" to limit))
    }
}
