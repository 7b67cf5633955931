package unnamed

import android.content.Context

/**
 * Remote data source of the launch screen's calls (SplashApi on the "splash" Retrofit instance).
 */
class SplashRemoteDataSource(
    private val splashApi: SplashApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun fetchGlobalConfig(): DataResult<com.google.gson.JsonObject> = safeApiCall { splashApi.fetchGlobalConfig() }
}
