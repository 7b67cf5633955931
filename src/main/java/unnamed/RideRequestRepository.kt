package unnamed

/**
 * Keeps the ride requests the user received: stores an answered request on the user's trip and
 * reads the trip back.
 */
class RideRequestRepository(private val ridesActionRemoteDataSource: RidesActionRemoteDataSource) {

    /**
     * Stores the request the backend returned (the answer's "result") as a received request of the
     * matched trip, then gives the user's trip userTripId (null when it is not stored).
     */
    fun saveAnsweredRequest(response: BaseResponse, userTripId: String?, onSaved: (RideMatch?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val request = (response.responseData() as? Map<String, Any?>)?.toMutableMap()
        if (request == null || request["matchedUserTripId"] == null) {
            onSaved(userTripId?.let { RideRepository.getInstance().getTripById(it) })
            return
        }
        request["type"] = "received"
        RideRepository.getInstance().updateMatchedTripRequests(listOf(request), object : RepositoryCallback {
            override fun onTaskComplete() {
                onSaved(userTripId?.let { RideRepository.getInstance().getTripById(it) })
            }

            override fun onTaskError(e: Exception) {
                Logger3.error(TAG, e)
                onSaved(userTripId?.let { RideRepository.getInstance().getTripById(it) })
            }
        })
    }

    companion object {
        private const val TAG = "RideRequestRepository"
    }
}
