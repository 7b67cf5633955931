package unnamed

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What the home screen's ride menu sends for the ride on show; for now the SOS: the trip and the
 * user's current location go to support and the emergency contacts.
 */
class ResponseModel(private val responseRemoteDataSource: ResponseRemoteDataSource) {

    /** Sends the SOS for the ride (or without a trip when none is on show) and tells the user the outcome. */
    fun sendLocation(ride: RideMatch?, location: Location?) {
        val body = HashMap<String, Any?>()
        ride?.tripId?.let { body["tripId"] = it }
        if (location != null) body["location"] = listOf(location.latitude, location.longitude)
        val json = StaticUtils.mapToJson(body).toRequestBody("application/json".toMediaType())
        CoroutineScope(Dispatchers.IO).launch {
            val result = responseRemoteDataSource.sendEmergencyRequest(json)
            withContext(Dispatchers.Main) {
                if (result is DataResult.Success && result.data?.isSuccess() == true) {
                    StaticUtils.showShortToast("Your location has been sent to your emergency contacts")
                } else {
                    val message = result.data?.error()?.message ?: result.message
                    Logger3.error(TAG, Exception(message))
                    StaticUtils.showShortToast(message ?: "Sorry, couldn't send your location. Please try again.")
                }
            }
        }
    }

    companion object {
        private const val TAG = "ResponseModel"
    }
}
