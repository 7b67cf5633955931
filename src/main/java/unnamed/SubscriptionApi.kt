package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The subscription plans and the user's subscription state.
 */
interface SubscriptionApi {
    @POST("/subscription")
    suspend fun getSubscriptionData(@Body body: RequestBody): Response<RouteResponse>
}
