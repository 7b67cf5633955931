/*
 * A scheduler job that watches the sleep preference. onStart registers it as a preference
 * listener, and each sleep change calls reschedule. checkState reports complete once preferences
 * say sleeping, and pending otherwise. onEnd unregisters the listener and, if the job ended by
 * expiring, tracks PrivacySleepDisabled. Profile changes are ignored.
 */
package unnamed;

public final class SleepPrivacyTracker extends BaseScheduler implements PrivacyChangeListener {
  public static final String TAG = WorkerJobNames.PRIVACY_SLEEP;

  private static final Logger logger = LoggerFactory.getInstance().createLogger("Tracker", TAG);

  private SleepPrivacyTracker() {
    super(TAG, logger);
  }

  public static TrackerJob create() {
    return new SleepPrivacyTracker();
  }

  @Override
  protected Expirable checkState(ScreenDependencies screenDependencies) {
    if(screenDependencies.preferences.isSleeping()){
      return ExpirationResults.complete();
    }

    return ExpirationResults.pending();
  }

  @Override
  protected void onEnd(ScreenDependencies screenDependencies, boolean expired) {
    screenDependencies.preferences.removeListener(this);
    if(expired){
      screenDependencies.tracker.track(TrackerEvent.PrivacySleepDisabled);
    }
  }

  @Override
  protected Schedulable onStart(ScreenDependencies screenDependencies) {
    // Registers this listener for preference changes. It is removed again in onEnd.
    screenDependencies.preferences.addListener(this);

    return ScheduleResults.create();
  }

  @Override public void onProfileChanged() {

  }

  @Override public void onSleepChanged() {
    reschedule();
  }
}
