package unnamed

/**
 * Callbacks for a request; failures and errors carry a RideMatch tag, responses a list tag.
 * A ride request answered from its notification reports through onAccepted / onDeclined.
 */
interface RequestCallback {
    fun onFailure(
        tag: RideMatch,
        exception: Exception
    ) {
    }

    fun onError(tag: RideMatch, exception: Exception) {}
    fun onResponse(
        response: String,
        tag: ArrayList<Any>,
        parseParams: Boolean,
        exception: Exception?
    ) {
    }

    /** The request was accepted: the user's ride, or null with the server's error. */
    fun onAccepted(ride: RideMatch?, apiErrorCode: Int, apiErrorMessage: String?, apiErrorStatus: String?, isMatchRequestCancelled: Boolean) {}

    /** The request was declined: the user's ride, or null with the server's error. */
    fun onDeclined(ride: RideMatch?, apiErrorCode: Int, apiErrorMessage: String?) {}
}
