package unnamed

import android.content.Context

/**
 * Store API calls of the my-listings screen.
 */
class MyStoreListingRemoteDataSource(
    private val storeApi: StoreApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun getListings(offset: Int): DataResult<MyStoreListingResult> =
        safeApiCall { storeApi.fetchMyListings(offset) }

    suspend fun removeListing(model: VehicleDetailsModel): DataResult<RemoveListingResult> =
        safeApiCall { storeApi.removeListing(model.id ?: "", model) }

    suspend fun getFormConfigJson(url: String): DataResult<Map<String, Any>> =
        safeApiCall { storeApi.fetchJson(url) }
}
