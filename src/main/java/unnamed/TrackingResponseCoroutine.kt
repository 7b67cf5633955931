/*
 * Removes the given tracking session from the helper's session repository.
 */
package unnamed

internal suspend fun trackingResponseCoroutine(
  helper: TrackingSessionEventHelper,
  session: TrackingSessionEntity,
)
{
  helper.sessionRepository.delete(session)
}
