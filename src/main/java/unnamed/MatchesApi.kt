package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ride matches for RidesHelper: loads a page of matches of the user's trip through the matches
 * remote data source and hands the answer (or the failure) to the callbacks on the main thread.
 */
class MatchesApi(private val matchesRemoteDataSource: MatchesRemoteDataSource) {

    @JvmSuppressWildcards
    fun getMatches(
        request: Map<String, Any?>,
        onSuccess: (Map<String, Any>?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = matchesRemoteDataSource.getMatches(request)
            withContext(Dispatchers.Main) { deliverRideAnswer(result, onSuccess, onError) }
        }
    }

    /**
     * Matches per transport mode for the transport mode chooser, under the filter subscription
     * subscriptionId (when given). The answer goes to onResult on the main thread; on failure the
     * result carries the error.
     */
    @JvmSuppressWildcards
    fun fetchMatches(subscriptionId: String?, request: Map<String, Any?>, onResult: (RideMatchesResult) -> Unit) {
        val body = HashMap(request)
        if (subscriptionId != null) body["subscriptionId"] = subscriptionId
        CoroutineScope(Dispatchers.IO).launch {
            val answer = matchesRemoteDataSource.getMatches(body)
            withContext(Dispatchers.Main) {
                val out = RideMatchesResult()
                @Suppress("UNCHECKED_CAST")
                val result = answer.data?.get("result") as? Map<String, Any>
                if (answer is DataResult.Success && result != null) {
                    // The matched rides are stored first, so the result can hand them on.
                    TripListSorter.saveAllRides(result, object : RideListCallback {
                        override fun onSuccess(rideList: List<RideMatch>) = onResult(RidesRequest.fill(result, out))

                        override fun onFailure(exception: Exception) = onResult(RidesRequest.fill(result, out))
                    })
                } else {
                    val error = DefaultRealmObject()
                    error.setErrorMessage(answer.message ?: "No Rides Found")
                    out.setError(error)
                    onResult(out)
                }
            }
        }
    }
}
