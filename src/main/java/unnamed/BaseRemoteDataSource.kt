package unnamed

import android.content.Context
import com.google.gson.Gson
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of the Retrofit remote data sources: runs one API call and wraps its outcome in a
 * DataResult, so a transport failure or an HTTP error reaches the caller as DataResult.Error
 * instead of an exception. The interceptor is the one the API's OkHttp client sends through.
 */
open class BaseRemoteDataSource(
    protected val appContext: Context,
    protected val soldarioInterceptor: SoldarioInterceptor
) {

    /**
     * Runs the call; a 2xx answer gives Success with its body, anything else Error with the
     * server's message (or the HTTP status), and an IOException Error with the network message.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): DataResult<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                DataResult.Success(response.body())
            } else {
                DataResult.Error(errorMessage(response))
            }
        } catch (e: IOException) {
            Logger3.error(TAG, "Network error: " + e.message)
            DataResult.Error(e.message ?: NETWORK_ERROR)
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            Logger3.error(TAG, "Request failed: " + e.message)
            DataResult.Error(e.message ?: NETWORK_ERROR)
        }
    }

    /** Same as safeApiCall; the name some data sources use. */
    suspend fun <T> execute(call: suspend () -> Response<T>): DataResult<T> = safeApiCall(call)

    private fun errorMessage(response: Response<*>): String {
        val body = try {
            response.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        if (!body.isNullOrEmpty()) {
            try {
                val json = Gson().fromJson(body, Map::class.java) as Map<*, *>?
                val error = json?.get("error")
                when {
                    error is String -> return error
                    error is Map<*, *> && error["message"] is String -> return error["message"] as String
                    json?.get("message") is String -> return json["message"] as String
                }
            } catch (e: RuntimeException) {
                // not JSON: fall back to the status line
            }
        }
        return "HTTP " + response.code() + " " + response.message()
    }

    companion object {
        private const val TAG = "BaseRemoteDataSource"
        private const val NETWORK_ERROR = "Could not reach the server"
    }
}
