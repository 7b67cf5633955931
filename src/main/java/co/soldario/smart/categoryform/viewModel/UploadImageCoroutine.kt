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
    private val bankAccount: ValueItem,
    private val viewModel: CategoryFormViewModel,
    private val i: Int
) : FlowCollector<DataResult<UploadImageResponse>> {

    /**
     * Each state mutates the same ValueItem instance and posts it together with its position, so
     * observers always receive the latest state of that one item. States other than these three
     * are ignored.
     */
    override suspend fun emit(value: DataResult<UploadImageResponse>) {
        when (value) {
            is DataResult.Loading -> {
                bankAccount.loading = true
                bankAccount.label = ""
                viewModel._imageResultLiveData.postValue(
                    Result(
                        i,
                        bankAccount
                    )
                )
            }

            is DataResult.Success -> {
                bankAccount.loading = false
                // A success without a body or url leaves the label empty, the same as the loading
                // and error states do.
                val imageUrl = value.data?.body?.url ?: ""
                bankAccount.label = imageUrl
                bankAccount.error = null
                viewModel._imageResultLiveData.postValue(
                    Result(
                        i,
                        bankAccount
                    )
                )
            }

            is DataResult.Error -> {
                bankAccount.loading = false
                bankAccount.label = ""
                // Falls back to a fixed message when the result carries none. A later success
                // clears the error field again.
                val errorMsg = value.message ?: "Something went wrong"
                bankAccount.error = errorMsg
                viewModel._imageResultLiveData.postValue(
                    Result(
                        i,
                        bankAccount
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
    private val uri: File,
    private val bankAccount: ValueItem,
    private val viewModel: CategoryFormViewModel,
    private val i: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mimeType = "image/*"
        uri.asRequestBody(mimeType.toMediaType())
        val file = uri.asRequestBody(mimeType.toMediaType())
        val part = MultipartBody.Part.createFormData("file", uri.name, file)
        // Joins the time since boot with the account id, e.g. "123456_7", so repeated uploads for
        // one item get distinct ids.
        val requestId = "${SystemClock.elapsedRealtime()}_${bankAccount.id}"

        viewModel.postVehicleRepository
            .uploadImage(part, "listings", requestId)
            .collect(UploadProgressCollector(bankAccount, viewModel, i))
    }
}
