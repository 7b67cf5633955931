package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Saves the user's payout (bank/UPI) details through the backend, stores the updated user the
 * backend answers with and hands it back, on the main thread.
 */
class PayoutRepository(private val payoutRemoteDataSource: PayoutRemoteDataSource) {

    suspend fun addPayoutDetail(request: PayoutDetailRequest, isEditing: Boolean, callback: PayoutCallback) {
        val body = request.toJson2().toRequestBody("application/json".toMediaType())
        val result = payoutRemoteDataSource.addPayoutDetail(body)
        val response = result.data
        val userMap = if (result is DataResult.Success && response != null && response.isSuccessful()) response.getData() else null
        val user = userMap?.let { Gson().run { fromJson(toJson(it), UserProfile::class.java) } }
        val error = if (user == null) {
            Exception(result.message ?: response?.getError()?.getMessage() ?: errorMessage(isEditing))
        } else {
            null
        }
        error?.let { Logger3.error(TAG, it.message) }
        withContext(Dispatchers.Main) {
            // The answer is the updated user: stored as the app stores users, so its bank account is read back.
            userMap?.let { UserRepository.getInstance().saveUserFromMapAsync(it, null) }
            callback.onResult(user, error)
        }
    }

    private fun errorMessage(isEditing: Boolean): String =
        if (isEditing) "Unable to update payout details. Please try again later."
        else "Unable to save payout details. Please try again later."

    companion object {
        private const val TAG = "PayoutRepository"
    }
}
