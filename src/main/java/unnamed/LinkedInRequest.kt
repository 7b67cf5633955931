package unnamed

/**
 * The authorization code and state LinkedIn handed back, sent to the backend to connect the
 * account.
 */
data class LinkedInRequest(val code: String, val state: String)
