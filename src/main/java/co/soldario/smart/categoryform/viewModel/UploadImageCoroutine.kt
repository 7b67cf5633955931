package co.soldario.smart.categoryform.viewModel

import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.DataResult
import unnamed.Result
import unnamed.UploadImageResponse
import unnamed.ValueItem

/**
 * Applies each upload state to the item (loading flag, uploaded image url, error message)
 * and posts the item together with its position.
 */
private class UploadProgressCollector(
    private val image: ValueItem,
    private val viewModel: CategoryFormViewModel,
    private val position: Int
) : FlowCollector<DataResult<UploadImageResponse>> {

    /**
     * Each state mutates the same ValueItem instance and posts it together with its position, so
     * observers always receive the latest state of that one item. States other than these three
     * are ignored.
     */
    override suspend fun emit(value: DataResult<UploadImageResponse>) {
        when (value) {
            is DataResult.Loading -> {
                image.loading = true
                image.label = ""
                viewModel._imageResultLiveData.postValue(
                    Result(
                        position,
                        image
                    )
                )
            }

            is DataResult.Success -> {
                image.loading = false
                // A success without a body or url leaves the label empty, the same as the loading
                // and error states do.
                val imageUrl = value.data?.body?.url ?: ""
                image.label = imageUrl
                image.error = null
                viewModel._imageResultLiveData.postValue(
                    Result(
                        position,
                        image
                    )
                )
            }

            is DataResult.Error -> {
                image.loading = false
                image.label = ""
                // Falls back to a fixed message when the result carries none. A later success
                // clears the error field again.
                val errorMsg = value.message ?: "Something went wrong"
                image.error = errorMsg
                viewModel._imageResultLiveData.postValue(
                    Result(
                        position,
                        image
                    )
                )
            }

            else -> {}
        }
    }
}

/**
 * Runs as a coroutine block. It uploads the file as the multipart form field "file" for "listings"
 * and reports each state through UploadProgressCollector.
 */
internal class UploadImageCoroutine(
    private val croppedFile: File,
    private val image: ValueItem,
    private val viewModel: CategoryFormViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mimeType = "image/*"
        croppedFile.asRequestBody(mimeType.toMediaType())
        val file = croppedFile.asRequestBody(mimeType.toMediaType())
        val part = MultipartBody.Part.createFormData("file", croppedFile.name, file)
        // Joins the time since boot with the image id, e.g. "123456_7", so repeated uploads for
        // one item get distinct ids.
        val requestId = "${SystemClock.elapsedRealtime()}_${image.id}"

        viewModel.postVehicleRepository
            .uploadImage(part, "listings", requestId)
            .collect(UploadProgressCollector(image, viewModel, position))
    }
}
