/*
 * Chooses a Delay for each AmendedRequest from its policy, its cached content and the response's
 * cache-control max-age, and gives every request the default result handler. computeDelay checks
 * its cases in order, so an immediate policy wins over everything else, then non-empty content,
 * then an expiry already passed. Only after those does it wait out the remaining time. Instances
 * come from create().
 */
package unnamed;

public final class ExpiryScheduler extends BaseScheduler {

  public static final String TRACKER_NAME = TrackerNames.EXPIRY;

  private static final Logger tracker = LoggerFactory.getInstance().getLogger("Tracker", TRACKER_NAME);

  public static Scheduler create() {
    return new ExpiryScheduler();
  }

  private ExpiryScheduler() {
    super(TRACKER_NAME, tracker);
  }

  @Override
  protected ResultHandler createResultHandler(AmendedRequest amendedRequest) {
    return ResultHandlers.defaultHandler();
  }

  @Override
  protected Delay computeDelay(AmendedRequest amendedRequest) {
    if (amendedRequest.policy.isImmediate()) {
      return Delays.immediate();
    }

    // Non-empty content returns Delays.none() before any expiry arithmetic is done.
    if (amendedRequest.cacheEntry.content().length() > 0) {
      return Delays.none();
    }

    // Example: created at 1000 ms with a max-age of 60000 ms gives expiresAt 61000; at now 61001
    // the delay is immediate, and at now 31000 it is after(30000).
    final long expiresAt = amendedRequest.cacheEntry.content().createdAt()
      + amendedRequest.cacheEntry.source().getResponse().cacheControl().maxAgeMillis();

    final long now = Clock.now();

    // When now equals expiresAt this test is false, and the method falls through to after(0)
    // rather than immediate.
    if (now > expiresAt) {
      return Delays.immediate();
    }

    // The same clock reading is used here, so the delay is exactly expiresAt - now.
    return Delays.after(
      expiresAt - now
    );
  }
}
