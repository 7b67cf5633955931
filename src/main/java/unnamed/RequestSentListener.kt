package unnamed

/**
 * Told how a single (instant) ride request ended: the stored ride it was sent for, or the error
 * code, message and error data of the backend.
 */
interface RequestSentListener {
    fun onSuccess(ride: RideMatch?)

    fun onError(errorCode: Int, message: String?, data: String?)
}
