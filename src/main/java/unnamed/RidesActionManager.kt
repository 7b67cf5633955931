package unnamed

/**
 * Sends the user's ride requests for RidesFragment, over RidesActionRepository.
 */
class RidesActionManager(private val ridesActionRepository: RidesActionRepository) {

    /** Sends one request to each of the rides from the user's trip; the listener hears the outcome. */
    fun sendBulkRequest(
        rides: List<RideMatch>,
        userTripId: String?,
        appliedFilterMap: Map<String, Any?>?,
        listener: BulkRequestSentListener
    ) {
        val models = ArrayList<SendRequestModel>()
        for (ride in rides) {
            models.add(SendRequestModel(ride = ride, userTripId = userTripId, requestOrigin = "RidesList"))
        }
        ridesActionRepository.sendBulkRequestToServer(models, appliedFilterMap, listener)
    }
}
