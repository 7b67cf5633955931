package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Loading, then the page of listings or the error.
 */
class BuyStoreRepositoryImpl(
    private val buyStoreRemoteDataSource: BuyStoreRemoteDataSource
) : BuyStoreRepository {

    override suspend fun fetchBuyStoreListings(
        endpoint: String,
        offset: Int,
        params: Map<String, String>
    ): Flow<DataResult<ListingsResponse>> = flow {
        emit(DataResult.Loading(true))
        emit(buyStoreRemoteDataSource.fetchListings(endpoint, offset, params))
    }
}
