package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ride-request lists for RidesHelper: loads the requests of the user's trip through the rides
 * remote data source and hands the answer (or the failure) to the callbacks on the main thread.
 */
class RidesApi(private val ridesRemoteDataSource: RidesRemoteDataSource) {

    @JvmSuppressWildcards
    fun getRequests(
        request: Map<String, Any?>,
        onSuccess: (Map<String, Any>?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = ridesRemoteDataSource.getRequests(request)
            withContext(Dispatchers.Main) { deliverRideAnswer(result, onSuccess, onError) }
        }
    }
}

/** Hands a DataResult to a success or error callback. */
internal fun deliverRideAnswer(
    result: DataResult<Map<String, Any>>,
    onSuccess: (Map<String, Any>?) -> Unit,
    onError: (Exception) -> Unit
) {
    when (result) {
        is DataResult.Success -> onSuccess(result.data)
        else -> onError(Exception(result.message ?: "Sorry, something went wrong. Please try again later."))
    }
}
