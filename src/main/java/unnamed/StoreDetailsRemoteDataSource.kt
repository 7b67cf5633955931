/*
 * Fetches JSON from the store API by extension and returns it as a string-keyed map inside the
 * DataResult that the inherited execute builds.
 */
package unnamed

import android.content.Context

class StoreDetailsRemoteDataSource(
    private val smartApi: StoreApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun downloadJsonFromCdnAssets(extension: String): DataResult<Map<String, Any>> {
        return execute { smartApi.fetchJson(extension) }
    }
}
