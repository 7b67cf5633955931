package unnamed;

/**
 * Callback receiving a duration
 */
public interface DurationCallback {

  /**
   * Callback to be invoked when duration is received
   *
   * @param duration new duration to report
   */
  void onDuration(final long duration);
}
