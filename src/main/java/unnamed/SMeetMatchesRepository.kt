package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sMeet matches for the screens: each call runs off the main thread and answers its callback
 * on the main thread, with the response or the error.
 */
class SMeetMatchesRepository(private val remoteDataSource: SMeetMatchesRemoteDataSource) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getMatches(
        userId: String,
        offset: Int,
        limit: Int,
        activity: String,
        callback: ResponseCallbacks.Listener<SMeetMatchesResponse>,
    ) {
        scope.launch {
            deliver(withContext(Dispatchers.IO) { remoteDataSource.getMatches(userId, offset, limit, activity) }, callback)
        }
    }

    fun updateMatchStatus(params: Map<String, Any>, callback: ResponseCallbacks.Listener<MatchStatusResponse>) {
        scope.launch {
            deliver(withContext(Dispatchers.IO) { remoteDataSource.updateMatchStatus(params) }, callback)
        }
    }

    private fun <T> deliver(result: DataResult<T>, callback: ResponseCallbacks.Listener<T>) {
        val data = result.data
        if (result is DataResult.Success && data != null) {
            callback.onResponse(data)
        } else {
            callback.onError(Exception(result.message ?: "Something went wrong."))
        }
    }
}
