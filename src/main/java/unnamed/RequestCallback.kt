package unnamed

/**
 * Callbacks for a request; failures and errors carry a RideMatch tag, responses a list tag.
 */
interface RequestCallback {
    fun onFailure(
        tag: RideMatch,
        exception: Exception
    )

    fun onError(tag: RideMatch, exception: Exception)
    fun onResponse(
        response: String,
        tag: ArrayList<Any>,
        parseParams: Boolean,
        exception: Exception?
    )
}
