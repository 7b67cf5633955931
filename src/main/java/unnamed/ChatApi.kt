/*
 * Declares the two chat endpoints as suspending Retrofit calls that return the raw response
 * wrapper.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ChatApi
{
    @POST("/chat/messages")
    suspend fun sendMessage(@Body sendMessageRequest: SendMessageRequest): Response<SendMessageResponse>

    // With encoded set to true, Retrofit does not escape the query values, so callers must pass
    // them already encoded.
    @GET("/chat/v2/messages")
    suspend fun getMessages(@QueryMap(encoded = true) queryMap: Map<String, String>): Response<ChatMessagesResponse>
}
