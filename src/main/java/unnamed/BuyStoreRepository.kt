package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Listings others offer in sMart, page by page from an offset, with search filters.
 */
interface BuyStoreRepository {

    suspend fun fetchBuyStoreListings(
        endpoint: String,
        offset: Int,
        params: Map<String, String>
    ): Flow<DataResult<ListingsResponse>>
}
