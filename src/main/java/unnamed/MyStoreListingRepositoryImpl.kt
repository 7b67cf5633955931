package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each call emits Loading, then the data source's result.
 */
class MyStoreListingRepositoryImpl(
    private val myStoreListingRemoteDataSource: MyStoreListingRemoteDataSource
) : MyStoreListingRepository {

    override suspend fun getListings(offset: Int): Flow<DataResult<MyStoreListingResult>> = flow {
        emit(DataResult.Loading(true))
        emit(myStoreListingRemoteDataSource.getListings(offset))
    }

    override suspend fun removeListing(model: VehicleDetailsModel): Flow<DataResult<RemoveListingResult>> = flow {
        emit(DataResult.Loading(true))
        emit(myStoreListingRemoteDataSource.removeListing(model))
    }

    override suspend fun getFormConfigJson(url: String): Flow<DataResult<Map<String, Any>>> = flow {
        emit(DataResult.Loading(true))
        emit(myStoreListingRemoteDataSource.getFormConfigJson(url))
    }
}
