package unnamed

import android.content.Context
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Store API calls that post, edit and illustrate a listing.
 */
class PostVehicleRemoteDataSource(
    private val storeApi: StoreApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun postVehicleToSell(data: RequestBody): DataResult<PostVehicleResponse> =
        safeApiCall { storeApi.postListing(data) }

    suspend fun editVehicleToSell(data: RequestBody, id: String): DataResult<PostVehicleResponse> =
        safeApiCall { storeApi.editListing(id, data) }

    suspend fun uploadImage(file: MultipartBody.Part, imageable: String, id: String): DataResult<UploadImageResponse> =
        safeApiCall { storeApi.uploadImage(imageable, id, file) }
}
