package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the "chat" Retrofit instance (ComponentFactory): one page of the user's recent
 * conversations.
 */
interface RecentChatApi {

    @POST("/api/v2/get-user-recent-chat-list")
    suspend fun getRecentChats(@Body body: Map<String, Int>): Response<RecentChatResponse>
}
