package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "my rides" lists (upcoming, recurring, completed and other rides) for MyRidesFragment,
 * RecurringRideRepository and OtherRidesViewModel. The answer, the backend's envelope with the
 * rides by trip id under "result", goes to the callback as JSON.
 */
class ApiClient(private val otherRidesRemoteDataSource: OtherRidesRemoteDataSource) {

    /** A tab of the my-rides screen and the list it shows. */
    enum class RideTab(val path: String) {
        UPCOMING("upcoming"),
        RECURRING("recurring"),
        COMPLETED("completed")
    }

    /** A paged list of rides. */
    enum class RideType(val path: String) {
        OTHER("other")
    }

    /** Loads one tab; a null start index or count asks for the whole list. Answers on the main thread. */
    fun fetch(tab: RideTab, startIndex: Int?, count: Int?, callback: ApiCalls.ResponseCallback<JsonObject>) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = otherRidesRemoteDataSource.getRides(tab.path, startIndex, count)
            withContext(Dispatchers.Main) { deliver(result, callback) }
        }
    }

    /** Same as fetch; the name RecurringRideRepository calls. */
    fun fetchRides(tab: RideTab, startIndex: Int?, count: Int?, callback: ApiCalls.ResponseCallback<JsonObject>) =
        fetch(tab, startIndex, count, callback)

    /** Loads one page of a list in the caller's coroutine and answers on its thread. */
    suspend fun loadRides(type: RideType, startIndex: Int, count: Int, callback: ApiCalls.ResponseCallback<JsonObject>) {
        deliver(otherRidesRemoteDataSource.getRides(type.path, startIndex, count), callback)
    }

    private fun deliver(result: DataResult<JsonObject>, callback: ApiCalls.ResponseCallback<JsonObject>) {
        try {
            when (result) {
                is DataResult.Success -> callback.onResponse(result.data)
                else -> callback.onError(Exception(result.message ?: "Could not load rides"))
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
