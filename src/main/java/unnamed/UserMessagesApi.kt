package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The messages (offers, notices) sent to a user, one page at a time.
 */
interface UserMessagesApi {
    @GET("/user/{userId}/messages")
    suspend fun fetchMessages(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<Map<String, Any>>
}
