package unnamed

/**
 * Result of saving payout details: the refreshed user, or the error (then the user is null).
 */
interface PayoutCallback {
    fun onResult(data: UserProfile?, error: Exception?)
}
