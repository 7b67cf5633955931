package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a trip's transport-mode chooser result: the options the server offers for the trip,
 * parsed by TransportModeChooserDataAdapter together with the user's ride.
 */
class TransportModeRepository(private val transportModeRemoteDataSource: TransportModeRemoteDataSource) {

    companion object {
        private const val TAG = "TransportModeRepository"
    }

    /**
     * Delivers the result on the main thread; a failed call or an empty answer delivers an empty
     * result (no ride, no modes).
     */
    fun loadTrip(tripId: String?, onLoaded: (TransportModeChooserResult) -> Unit) {
        if (tripId.isNullOrEmpty()) {
            onLoaded(TransportModeChooserResult())
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val result = transportModeRemoteDataSource.getTransportModes(tripId)
            withContext(Dispatchers.Main) {
                val body = (result as? DataResult.Success)?.data
                @Suppress("UNCHECKED_CAST")
                val data = (body?.get("result") as? Map<String, Any?>) ?: body
                if (data == null) {
                    Logger3.error(TAG, "Transport modes not loaded: " + result.message)
                    onLoaded(TransportModeChooserResult())
                } else {
                    val adapter = TransportModeChooserDataAdapter()
                    adapter.setListener { trip -> onLoaded(trip) }
                    adapter.loadFromMap(HashMap<String, Any>().apply {
                        data.forEach { (key, value) -> if (value != null) put(key, value) }
                    })
                }
            }
        }
    }
}
