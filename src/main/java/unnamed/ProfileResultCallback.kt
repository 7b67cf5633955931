package unnamed

/**
 * Exactly one of the two arguments is expected to be non-null per call.
 */
fun interface ProfileResultCallback {
    fun onResult(profile: UserProfile?, e: Exception?)
}
