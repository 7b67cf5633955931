/*
 * Wraps a single remote download as a Flow: collectors first get Loading(true), then whatever the
 * data source returns, or a fixed Error message if the call throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategorySelectionRepositoryImpl(
    private val categorySelectionRemoteDataSource: CategorySelectionRemoteDataSource
) : CategorySelectionRepository {

    override suspend fun downloadJsonFromCdnAssets(url: String): Flow<DataResult<Map<String, Any>>> =
        flow {
        emit(DataResult.Loading(true))

        // runCatching turns any throwable from the data source into the Error emission, so the
        // flow itself completes without rethrowing.
        runCatching {
            categorySelectionRemoteDataSource.downloadJsonFromCdnAssets(url)
        }.onSuccess { responseJson ->
            emit(responseJson)
        }.onFailure { e ->
            e.printStackTrace()
            emit(DataResult.Error("Couldn't send message"))
        }
    }

}
