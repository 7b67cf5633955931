package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Saves the user's payout (bank/UPI) details.
 */
interface PayoutApi {
    @POST("/payout/detail")
    suspend fun addPayoutDetail(@Body body: RequestBody): Response<RouteResponse>
}
