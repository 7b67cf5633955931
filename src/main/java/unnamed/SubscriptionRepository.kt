package unnamed

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches the subscription plans and the user's subscription state from the backend and hands
 * them on as an [ApiResource]; a failed call comes back as a resource that carries the error.
 */
class SubscriptionRepository(
    private val subscriptionRemoteDataSource: SubscriptionRemoteDataSource
) {

    /**
     * Asks for the plans, with [planId] as the selected plan when one is given. The callback runs
     * on the main thread, once.
     */
    fun fetchSubscriptions(planId: String?, includePremium: Boolean, callback: (ApiResource) -> Unit) {
        val params = HashMap<String, Any>()
        planId?.let { params["planId"] = it }
        params["includePremium"] = includePremium
        val body = params.toJson2().toRequestBody("application/json".toMediaType())
        RequestHelper.request(
            { subscriptionRemoteDataSource.fetchSubscriptionData(body) },
            { response -> callback(toResource(response)) },
            { message -> callback(errorResource(message)) }
        )
    }

    private fun toResource(response: RouteResponse): ApiResource {
        val data = response.getData()
        if (!response.isSuccessful() || data == null) {
            return errorResource(response.getError()?.getMessage())
        }
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), ApiResource::class.java)
    }

    private fun errorResource(message: String?): ApiResource {
        val errorMessage = message ?: "Unable to fetch subscriptions. Please try again later."
        Logger3.error(TAG, errorMessage)
        return ApiResource().also { resource ->
            resource.setError(ErrorInfo().also { it.setMessage(errorMessage) })
        }
    }

    companion object {
        private const val TAG = "SubscriptionRepository"
    }
}
