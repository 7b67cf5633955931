/*
 * Fetches a JSON object from the given URL through StoreApi and passes the call through
 * safeApiCall, so callers get a DataResult holding the decoded map.
 */
package unnamed

import android.content.Context

class CategorySelectionRemoteDataSource(
    private val smartApi: StoreApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {
    suspend fun downloadJsonFromCdnAssets(url: String): DataResult<Map<String, Any>> {
        return safeApiCall { smartApi.fetchJson(url) }
    }
}
