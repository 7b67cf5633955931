package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The seller's own listings: pages from an offset, removal, and the form config of a category
 * (to edit a listing).
 */
interface MyStoreListingRepository {

    suspend fun getListings(offset: Int): Flow<DataResult<MyStoreListingResult>>

    suspend fun removeListing(model: VehicleDetailsModel): Flow<DataResult<RemoveListingResult>>

    suspend fun getFormConfigJson(url: String): Flow<DataResult<Map<String, Any>>>
}
