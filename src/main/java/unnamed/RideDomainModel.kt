package unnamed

import android.content.Context
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The user's rides (start, complete) for RidesFragment and the app graph, over the ride-list data source.
 */
class RideDomainModel(private val rideListRemoteDataSource: RideListRemoteDataSource) {

    /** Starts the ride of the user's trip (POST /ride/start); the callback gets the started ride or the error. */
    fun startRide(context: Context?, userTripId: String?, callback: RideCallback?) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/ride/start", mapOf("tripId" to userTripId),
            CacheMode.NETWORK_ONLY, object : ApiCallbacks.ApiCallback<JsonObject> {
                override fun onResponse(response: JsonObject) {
                    val ride = runCatching { Gson().fromJson(response.get("result"), RideMatch::class.java) }.getOrNull()
                    callback?.onRideStarted(ride, null)
                }

                override fun onError(error: Exception) {
                    callback?.onRideStarted(null, error)
                }
            }))
    }
}
