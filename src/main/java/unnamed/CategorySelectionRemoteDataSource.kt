package unnamed

import android.content.Context

internal class CategorySelectionRemoteDataSource(
    private val smartApi: SmartApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {
    /**
     * Failures come back wrapped by safeApiCall rather than thrown.
     */
    suspend fun downloadJsonFromCdnAssets(url: String): DataResult<Map<String, Any?>> {
        return safeApiCall { smartApi.downloadJson(url) }
    }
}
