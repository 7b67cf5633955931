package unnamed

/**
 * Builds the request body of a sMeet match status change.
 */
class MatchStatusParams {

    fun build(userId: String, status: String, match: SMeetMatchesResult, connectedActivity: String): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["status"] = status
        params["matchId"] = match.matchId ?: ""
        params["matchUserId"] = match.userId ?: ""
        params["activity"] = connectedActivity
        return params
    }
}
