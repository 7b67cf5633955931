/*
 * Exposes ride actions as suspend functions: bulk and instant requests, confirming, cancelling,
 * acknowledging and declining a ride, and confirming an instant booking. Each forwards its
 * arguments unchanged to the matching RidesService call inside the inherited safeApiCall. Its
 * result is therefore whatever safeApiCall produces for that response.
 */
package unnamed

import android.content.Context
import okhttp3.RequestBody

class RidesActionRemoteDataSource(
    private val ridesApi: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {
    suspend fun sendBulkRideRequest(requestBody: RequestBody) = safeApiCall {
        ridesApi.sendBulkRideRequest(requestBody)
    }

    suspend fun sendInstantRideRequest(requestBody: RequestBody) = safeApiCall {
        ridesApi.sendInstantRideRequest(requestBody)
    }

    suspend fun confirmRideRequest(rideId: String, requestBody: RequestBody) = safeApiCall {
        ridesApi.confirmRideRequest(rideId, requestBody)
    }

    suspend fun cancelRideRequest(rideId: String, requestBody: RequestBody) = safeApiCall {
        ridesApi.cancelRideRequest(rideId, requestBody)
    }

    /**
     * Calls the service's confirmInstantBooking, whose name differs from this method's.
     */
    suspend fun confirmRequestInstantBooking(requestBody: RequestBody) = safeApiCall {
        ridesApi.confirmInstantBooking(requestBody)
    }

    suspend fun acknowledgeRideRequest(rideId: String, requestBody: RequestBody) =
        safeApiCall { ridesApi.acknowledgeRideRequest(rideId, requestBody) }

    suspend fun declineRideRequest(rideId: String, requestBody: RequestBody) = safeApiCall {
        ridesApi.declineRideRequest(rideId, requestBody)
    }
}
