/*
 * Wraps each remote vehicle call (posting, editing, image upload) in a cold Flow that emits a
 * loading state and then either the data source's own result or a generic error. Nothing runs
 * until the flow is collected, and each collection repeats the remote call. Exceptions from the
 * call are caught and turned into an error value rather than reaching the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.Result

class PostVehicleRepositoryImpl(
    private val postVehicleRemoteDataSource: PostVehicleRemoteDataSource,
) : PostVehicleRepository {
    override suspend fun postVehicleToSell(data: RequestBody): Flow<DataResult<PostVehicleResponse>> = flow {
        // Loading is emitted before the request, so collectors can show progress while it runs.
        emit(DataResult.Loading(true))

        // runCatching turns a thrown exception into a failed Result; a DataResult.Error returned
        // by the data source counts as success and passes through unchanged.
        val result: Result<DataResult<PostVehicleResponse>> = runCatching {
            postVehicleRemoteDataSource.postVehicleToSell(data = data)
        }
        result
            .onSuccess { response ->
                emit(response)
            }
            .exceptionOrNull()?.let {
                it.printStackTrace()
                emit(DataResult.Error("Couldn't send message"))
            }
    }

    override suspend fun editVehicleToSell(
        data: RequestBody,
        id: String,
    ): Flow<DataResult<PostVehicleResponse>> = flow {
        emit(DataResult.Loading(true))

        val result: Result<DataResult<PostVehicleResponse>> = runCatching {
            postVehicleRemoteDataSource.editVehicleToSell(data = data, id = id)
        }
        result
            .onSuccess { response ->
                emit(response)
            }
            .exceptionOrNull()?.let {
                it.printStackTrace()
                emit(DataResult.Error("Couldn't send message"))
            }
    }

    override suspend fun uploadImage(
        file: MultipartBody.Part,
        imageable: String,
        id: String,
    ): Flow<DataResult<UploadImageResponse>> = flow {
        emit(DataResult.Loading(true))

        val result: Result<DataResult<UploadImageResponse>> = runCatching {
            postVehicleRemoteDataSource.uploadImage(file = file, imageable = imageable, id = id)
        }
        result
            .onSuccess { response ->
                emit(response)
            }
            .exceptionOrNull()?.let {
                it.printStackTrace()
                emit(DataResult.Error("Couldn't send message"))
            }
    }
}
