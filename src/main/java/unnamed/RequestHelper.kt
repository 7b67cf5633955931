package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a remote data source call off the main thread and hands its DataResult to the
 * repository's callbacks on the main thread: the body of a success to the first, the message of
 * an error to the second. request and execute are the names the repositories use for the same
 * thing.
 */
object RequestHelper {

    private const val EMPTY_RESPONSE = "Empty response from server"

    fun <T : Any> request(
        api: suspend () -> DataResult<T?>,
        okCallback: (T) -> Unit,
        errorCallback: (String?) -> Unit
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        val result = try {
            api()
        } catch (e: Exception) {
            DataResult.Error<T>(e.message)
        }
        withContext(Dispatchers.Main) {
            val data = result.data
            when {
                result is DataResult.Success && data != null -> okCallback(data)
                result is DataResult.Success -> errorCallback(EMPTY_RESPONSE)
                else -> errorCallback(result.message)
            }
        }
    }

    /** The form with the parameter names the settings repository passes. */
    fun <T : Any> request(
        requestFunc: suspend () -> DataResult<T?>,
        onSuccess: (T) -> Unit,
        onError: (String?) -> Unit,
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ): Job = scope.launch { request(requestFunc, onSuccess, onError).join() }

    fun <T : Any> execute(
        api: suspend () -> DataResult<T?>,
        okCallback: (T) -> Unit,
        errorCallback: (String?) -> Unit
    ): Job = request(api, okCallback, errorCallback)
}
