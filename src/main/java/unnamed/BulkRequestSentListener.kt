package unnamed

/**
 * Told how a bulk ride request ended: the stored rides it was sent for, or the error code, message
 * and error data of the backend.
 */
@JvmSuppressWildcards
interface BulkRequestSentListener {
    fun onSuccess(rides: List<RideMatch>?)

    fun onError(errorCode: Int, message: String?, data: String?)
}
