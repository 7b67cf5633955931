/*
 * Sends post-ride and ride-price requests as JSON bodies through the remote data source and
 * reports results to a stored callback. Each public call saves its listener in a field, then
 * RequestHelper.execute runs the request and routes the RouteResponse or error string to a
 * handler. Successful post-ride responses are saved through RideRepository and turned into
 * analytics events before the callback fires. Failures are logged, sent to Analytics and passed to
 * the listener as an Exception. Only the latest listener of each kind is kept, so overlapping
 * calls report to whichever was set last.
 */
package unnamed

import co.soldario.postride.PostRidesHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PostRideRepository(private val postRideRemoteDataSource: PostRideRemoteDataSource) {
    private var postRideListener: PostRidesHelper.PostRideCallback? = null
    private var ridePriceListener: RidePriceResponseListener? = null

    /**
     * Also used directly as RequestHelper's failure callback, so transport errors and unsuccessful
     * responses take the same path.
     */
    private fun handlePostRideError(errorMessage: String?) {
        logError(errorMessage)
        val exception = Exception(errorMessage)
        postRideListener?.onError(exception, false)
        Analytics.getInstance()
            .logException(exception, TAG, "handlePostRideErrorAndNotify")
    }

    private fun handlePostRideResponse(response: RouteResponse) {
        if (response.isSuccessful()) {
            val payload = response.data()
            logUserAttributes(payload)
            submitTripEvent(payload)
            postRideListener?.onSuccess(payload)
        } else {
            val error = response.error()
            handlePostRideError(error?.message())
        }
    }

    private fun handleRidePriceError(errorMessage: String?) {
        logError(errorMessage)
        val exception = Exception(errorMessage)
        ridePriceListener?.onError(exception, false)
        Analytics.getInstance()
            .logException(exception, TAG, "handleRidePriceErrorAndNotify")
    }

    private fun handleRidePriceResponse(response: RouteResponse) {
        if (response.isSuccessful()) {
            // A successful response with null data still reports an empty map, so the listener
            // never gets null here.
            ridePriceListener?.onSuccess(response.data() ?: emptyMap())
        } else {
            val error = response.error()
            val errorMessage = error?.message()
            handleRidePriceError(errorMessage)
        }
    }

    private fun logError(errorMessage: String?) {
        // A null message falls back to a generic text for the log only; the Exception built by
        // callers keeps the null.
        Logger.error(TAG, Exception(errorMessage ?: "Something went wrong. Please try again."))
    }

    private fun logUserAttributes(payload: Map<String, Any?>?) {
        payload?.let {
            RideRepository.getInstance().saveTrip(it, null)
        }
    }

    private fun submitTripEvent(payload: Map<String, Any?>?) {
        // Any exception while building attributes, such as a non-number coordinate, is caught and
        // logged, so the success callback still runs.
        try {
            val analytics = Analytics.getInstance()
            val attributes = linkedMapOf<String, Any>()
            payload?.let {
                attributes["Origin"] = "Landing Page"
                it["rideType"]?.let { rideType -> attributes["RideType"] = rideType }
                // A non-numeric distance becomes 0.0; a null or missing key adds no attribute.
                it["distanceInMeter"]?.let { meter -> attributes["DistanceInMeter"] = (meter as? Number)?.toDouble() ?: 0.0 }
                it["startAddress"]?.let { startAddr -> attributes["StartAddress"] = startAddr }
                it["endAddress"]?.let { endAddr -> attributes["EndAddress"] = endAddr }
                it["viaAddress"]?.let { viaAddr -> attributes["ViaAddress"] = viaAddr }
                it["displayDate"]?.let { date -> attributes["TripDisplayDate"] = date }
                it["userType"]?.let { userType -> attributes["TripUserType"] = userType }
                it["tripStatus"]?.let { status -> attributes["TripStatus"] = status }
                it["seats"]?.let { seatCount -> attributes["Seats"] = (seatCount as? Number)?.toInt() ?: 0 }
                it["rideCategory"]?.let { category -> attributes["rideCategory"] = category }
                (it["startLocation"] as? List<*>)?.let { startLoc ->
                    if (startLoc.size >= 2) {
                        // Coordinates are read as longitude then latitude: [13.4, 52.5] gives
                        // FromLongitude 13.4 and FromLatitude 52.5, and a non-Number element
                        // throws.
                        attributes["FromLongitude"] = (startLoc[0] as Number).toDouble()
                        attributes["FromLatitude"] = (startLoc[1] as Number).toDouble()
                    }
                }
                (it["endLocation"] as? List<*>)?.let { endLoc ->
                    if (endLoc.size >= 2) {
                        attributes["ToLongitude"] = (endLoc[0] as Number).toDouble()
                        attributes["ToLatitude"] = (endLoc[1] as Number).toDouble()
                    }
                }
                analytics.trackTimedEvent("Trip")
                analytics.logEvent("Ride_Posted", attributes)
                // A userType of "rider" in any case selects Rider_Ride_Posted; anything else,
                // including a missing value, selects Driver_Ride_Posted, which is logged in
                // addition to Ride_Posted.
                val userType = it["userType"]
                val eventName =
                    if (userType is String && userType.equals("RIDER", ignoreCase = true)) "Rider_Ride_Posted" else "Driver_Ride_Posted"
                analytics.logEvent(eventName, attributes)
            }
        } catch (exception: Exception) {
            Analytics.getInstance()
                .logException(exception, TAG, "submitTripEvent")
        }
    }

    fun fetchRidePrice(params: Map<String, Any?>, ridePriceResponseListener: RidePriceResponseListener) {
        ridePriceListener = ridePriceResponseListener
        // Params are serialised to JSON and sent with an application/json media type.
        val body = JsonUtils.toJson(params).toRequestBody("application/json".toMediaType())
        RequestHelper.execute(
            { postRideRemoteDataSource.getRidePrice(body) },
            { handleRidePriceResponse(it) },
            { handleRidePriceError(it) })
    }

    fun sendPostRideRequest(postRideResponseListener: PostRidesHelper.PostRideCallback, params: Map<String, Any?>) {
        // The listener is stored before the request so the response handlers, which read the
        // field, can reach it.
        postRideListener = postRideResponseListener
        val body = JsonUtils.toJson(params).toRequestBody("application/json".toMediaType())
        RequestHelper.execute(
            { postRideRemoteDataSource.postRide(body) },
            { handlePostRideResponse(it) },
            { handlePostRideError(it) })
    }

    companion object {
        private const val TAG = "PostRideRepository"
    }
}
