package unnamed

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * Remote data source of the phone sign-in calls (AuthApi).
 */
class AuthRemoteDataSource(
    private val authApi: AuthApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun requestOtp(body: RequestBody): DataResult<JsonObject> = execute {
        authApi.requestOtp(body)
    }

    suspend fun verifyOtp(body: RequestBody): DataResult<JsonObject> = execute {
        authApi.verifyOtp(body)
    }
}
