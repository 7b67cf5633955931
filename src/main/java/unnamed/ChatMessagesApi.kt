package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit API of the "chat" Retrofit instance (ComponentFactory): send a message and read one
 * page of a conversation. Paths start with a slash, so they resolve against the host root.
 */
interface ChatMessagesApi {

    @POST("/chat/messages")
    suspend fun sendMessage(@Body sendMessageRequest: SendMessageRequest): Response<SendMessageResponse>

    @GET("/chat/v2/messages")
    suspend fun getMessages(@QueryMap queryMap: Map<String, String>): Response<ChatMessagesResponse>
}
