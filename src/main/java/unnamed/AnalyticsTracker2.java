/*
 * Defines a tracker named TrackerNames.ANALYTICS with three dependency tracker names and a logger
 * fetched once at class load; the private constructor leaves create() as the only way to build
 * one, and each call to it makes a new instance.
 */
package unnamed;

import java.util.Arrays;

public final class AnalyticsTracker2 extends BaseTracker {

  public static final String TRACKER_NAME = TrackerNames.ANALYTICS;

  private static final Logger tracker = LoggerFactory.getInstance().getLogger("Tracker", TRACKER_NAME);

  public static Tracker create() {
    return new AnalyticsTracker2();
  }

  private AnalyticsTracker2() {
    super(
      TRACKER_NAME,
      Arrays.asList(
        TrackerNames.DEPENDENCY_PRIMARY,
        TrackerNames.DEPENDENCY_SECONDARY,
        TrackerNames.DEPENDENCY_TERTIARY
      ),
      tracker
    );
  }
}
