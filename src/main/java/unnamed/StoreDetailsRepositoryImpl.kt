/*
 * Wraps the remote CDN JSON download in a Flow that emits Loading(true) first and then the data
 * source's result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreDetailsRepositoryImpl(
    private val storeDetailsRemoteDataSource: StoreDetailsRemoteDataSource
) : StoreDetailsRepository {

    override suspend fun downloadJsonFromCdnAssets(url: String): Flow<DataResult<Map<String, Any>>> = flow {
        emit(DataResult.Loading(true))

        // A failed download is printed and emitted as an Error with a fixed message instead of
        // being thrown.
        runCatching {
            storeDetailsRemoteDataSource.downloadJsonFromCdnAssets(url)
        }.onSuccess {
            emit(it)
        }.onFailure {
            it.printStackTrace()
            emit(DataResult.Error("Couldn't send message"))
        }
    }
}
