package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Listing details: downloads the listing's form config JSON, which names the fields to show.
 */
interface StoreDetailsRepository {

    suspend fun downloadJsonFromCdnAssets(url: String): Flow<DataResult<Map<String, Any>>>
}
