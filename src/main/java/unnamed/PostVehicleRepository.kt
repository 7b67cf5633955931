package unnamed

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Posting to sMart: a new listing, an edit of one, and the upload of a listing's photo.
 */
interface PostVehicleRepository {

    suspend fun postVehicleToSell(data: RequestBody): Flow<DataResult<PostVehicleResponse>>

    suspend fun editVehicleToSell(data: RequestBody, id: String): Flow<DataResult<PostVehicleResponse>>

    suspend fun uploadImage(file: MultipartBody.Part, imageable: String, id: String): Flow<DataResult<UploadImageResponse>>
}
