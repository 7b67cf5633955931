package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the "api" Retrofit instance (ComponentFactory): connects a LinkedIn account to
 * the signed-in user.
 */
interface LinkedInApi {
    @POST("/user/linkedin/connect")
    suspend fun connect(@Body request: LinkedInRequest): Response<LinkedInConnectResponse>
}
