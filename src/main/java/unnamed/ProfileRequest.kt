/*
 * Retrofit interface for ride request endpoints: creating, acknowledging, confirming, declining
 * and cancelling requests, starting and completing rides, and arrival queries. Every call is a
 * suspend function that returns a Retrofit Response, so non-2xx HTTP statuses come back inside the
 * Response instead of being thrown.
 */
package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ProfileRequest {
    /**
     * These paths begin with a slash, so Retrofit resolves them against the host root and drops
     * any path segment of the base URL.
     */
    @POST("/request")
    suspend fun createRequest(@Body data: RequestBody): Response<RequestResponse>

    @POST("/request/bulk")
    suspend fun createBulkRequest(@Body data: RequestBody): Response<RouteResponse>

    /**
     * Retrofit URL-encodes the requestId value before putting it into the path.
     */
    @PATCH("/request/{requestId}/acknowledge")
    suspend fun acknowledgeRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<RouteResponse>

    @PATCH("/request/{requestId}/confirm")
    suspend fun confirmRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<ConfirmResponse>

    @PATCH("/request/{requestId}/decline")
    suspend fun declineRequest(@Path("requestId") requestId: String, @Body data: RequestBody): Response<RouteResponse>

    @POST("/request/instant-confirm")
    suspend fun instantConfirmRequest(@Body data: RequestBody): Response<RouteResponse>

    @POST("/ride/start")
    suspend fun startRide(@Body data: RequestBody): Response<RouteResponse>

    @GET("/request/{tripRequestId}/location-arrival")
    suspend fun getLocationArrival(@Path("tripRequestId") tripRequestId: String): Response<RouteResponse>

    @GET("/request/{tripRequestId}/remind-location")
    suspend fun remindLocation(@Path("tripRequestId") tripRequestId: String): Response<RouteResponse>

    @POST
    suspend fun fetchMapFromUrl(@Url url: String, @Body requestBody: RequestBody): Response<Map<String, Any>>

    @POST("/ride/complete")
    suspend fun completeRide(@Body requestBody: RequestBody): Response<RouteResponse>

    @PATCH("/request/{tripRequestId}/cancel")
    suspend fun cancelRequest(@Path("tripRequestId") tripRequestId: String, @Body data: RequestBody): Response<CancelResponse>

    @POST("/ride/emergency-request")
    suspend fun emergencyRequest(@Body data: RequestBody): Response<RouteResponse>

    @GET("/request/user-trip/{tripId}/pending-requests")
    suspend fun getPendingRequests(@Path("tripId") tripId: String): Response<PendingRequestsResponse>

    /**
     * Same signature as fetchMapFromUrl; only the name differs.
     */
    @POST
    suspend fun fetchMapFromUrlAlt(@Url url: String, @Body requestBody: RequestBody): Response<Map<String, Any>>
}
