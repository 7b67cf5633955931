package unnamed

import android.content.Context

/**
 * Fetches the buy listings from the store API; an empty endpoint is the plain list, "search"
 * the filtered search.
 */
class BuyStoreRemoteDataSource(
    private val storeApi: StoreApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun fetchListings(endpoint: String, offset: Int, params: Map<String, String>): DataResult<ListingsResponse> {
        val path = if (endpoint.isEmpty()) "/smart/listings" else "/smart/listings/$endpoint"
        return safeApiCall { storeApi.fetchListings(path, offset, params) }
    }
}
