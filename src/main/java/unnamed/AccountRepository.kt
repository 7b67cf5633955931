package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The signed-in user's account on the backend. Results arrive on the main thread through
 * ErrorCallback.onError: null means success.
 */
class AccountRepository(private val accountRemoteDataSource: AccountRemoteDataSource) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun deleteAccount(reason: String?, callback: ErrorCallback?) {
        val body = Gson().toJson(mapOf("reason" to (reason ?: "")))
            .toRequestBody("application/json".toMediaType())
        scope.launch {
            when (val result = accountRemoteDataSource.deleteAccount(body)) {
                is DataResult.Success -> callback?.onError(null)
                else -> callback?.onError(Exception(result.message ?: "Unable to delete the account. Please try again."))
            }
        }
    }
}
