package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit API of the rides backend. ComponentFactory creates it on the "api" Retrofit (ride
 * requests, SOS) and on the "service" Retrofit of the match server (matches, request lists); the
 * paths are those ProfileRequest and MatchConfig name for the same calls.
 */
interface RidesService {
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

    /** Matches of the user's trip; the answer's "result" holds "matches", "users" and the order. */
    @POST("/api/matches/list/1")
    suspend fun getMatches(@Body data: RequestBody): Response<Map<String, Any>>

    /** Requests sent and received for the user's trip, in the same shape as the matches. */
    @POST("/api/requests/list")
    suspend fun getRequests(@Body data: RequestBody): Response<Map<String, Any>>

    /** SOS: the trip and the user's current location go to support and the emergency contacts. */
    @POST("/ride/emergency-request")
    suspend fun sendEmergencyRequest(@Body data: RequestBody): Response<BaseResponse>
}
