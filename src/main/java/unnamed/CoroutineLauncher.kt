package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a backend call off the main thread and hands its outcome back on the main thread: the body
 * of a successful answer to onSuccess, otherwise the error message to onError.
 */
object CoroutineLauncher {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun <T> launch(
        doInBackground: suspend () -> DataResult<T>,
        onSuccess: (T) -> Unit,
        onError: (String?) -> Unit
    ): Job = scope.launch {
        val result = try {
            doInBackground()
        } catch (e: Exception) {
            DataResult.Error<T>(e.message ?: "Request failed")
        }
        val data = result.data
        withContext(Dispatchers.Main) {
            if (result is DataResult.Success && data != null) {
                onSuccess(data)
            } else {
                onError(result.message ?: "No data received")
            }
        }
    }
}
