package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the "api" Retrofit instance (ComponentFactory): the signed-in user's account.
 */
interface AccountApi {

    /** Deletes the signed-in user's account; the body gives the reason. */
    @POST("/user/delete")
    suspend fun deleteAccount(@Body body: RequestBody): Response<RouteResponse>
}
