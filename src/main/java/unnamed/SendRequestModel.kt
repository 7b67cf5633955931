package unnamed

/**
 * One ride request the user sends: the matched ride, the user's own trip it is sent from, the kind
 * of request ("cabpool" or a plain ride request) and the screen it was sent from.
 */
data class SendRequestModel(
    var ride: RideMatch? = null,
    var userTripId: String? = null,
    var requestType: String? = null,
    var requestOrigin: String? = null
)
