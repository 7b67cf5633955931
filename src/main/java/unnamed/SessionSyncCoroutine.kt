/*
 * For each synced record, inserts a local tracking session only when none exists yet for its trip
 * id, so existing sessions stay untouched. New rows take zero and null defaults, the helper's
 * current timestamp, and the caller's session key and auth flag.
 */
package unnamed

internal suspend fun sessionSyncCoroutine(
  syncData: List<Map<String, Any?>>,
  helper: TrackingSessionEventHelper,
  sessionData: Map<String, Any>,
  userSessionKey: String,
  deviceAuthKey: Boolean,
)
{
  syncData.forEach { newTrackingSession ->
    val tripId = newTrackingSession["tripId"] as String
    // A missing or non-String entry makes this cast throw.
    val userType = newTrackingSession["userType"] as String
    val session = helper.sessionRepository.getSession(tripId)
    if (session == null) {
      // A rider's session is parented to the trip from the session data, otherwise to its own trip
      val parentId =
          if (sessionData["userType"] == "RIDER") { sessionData["tripId"] as String } else { tripId }
      helper.sessionRepository.insert(
          TrackingSessionEntity(
              tripId,
              userType,
              0,
              0,
              null,
              null,
              0.0,
              helper.getCurrentTimestamp(),
              null,
              parentId,
              userSessionKey,
              deviceAuthKey,
          )
      )
    }
  }
}
