package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Ride requests: send (bulk or instant), confirm, cancel, acknowledge, decline. The paths are
 * those ProfileRequest names for the same calls.
 */
interface RidesApi {
    @POST("/request/bulk")
    suspend fun sendBulkRideRequest(@Body data: RequestBody): Response<BaseResponse>

    @POST("/request")
    suspend fun sendInstantRideRequest(@Body data: RequestBody): Response<RideRequestResponse>

    @PATCH("/request/{requestId}/confirm")
    suspend fun confirmRideRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<BaseResponse>

    @PATCH("/request/{requestId}/cancel")
    suspend fun cancelRideRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<BaseResponse>

    @POST("/request/instant-confirm")
    suspend fun confirmInstantBooking(@Body data: RequestBody): Response<BaseResponse>

    @PATCH("/request/{requestId}/acknowledge")
    suspend fun acknowledgeRideRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<BaseResponse>

    @PATCH("/request/{requestId}/decline")
    suspend fun declineRideRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<BaseResponse>
}
