package unnamed;

/**
 * Scheduling policy for the tracker
 */
public final class TrackerSchedulingPolicy extends BaseScheduler {

	/**
	 * Tracker name
	 */
	public static final String TRACKER_NAME = WorkerJobNames.dependencyInstallTrackingWait;

	/**
	 * Logger
	 */
	private static final TaggedLogger logger = LoggerRegistry.getInstance().create("Tracker", TRACKER_NAME);

	/**
	 * Private constructor
	 */
	private TrackerSchedulingPolicy() {
		super(TRACKER_NAME, logger);
	}

	/**
	 * Create a new instance of tracker scheduling policy
	 *
	 * @return Scheduling policy
	 */
	public static SchedulingPolicy create() {
		return new TrackerSchedulingPolicy();
	}

	/**
	 * Create the tracker task
	 *
	 * @param dependencies to use to create task
	 * @return Schedulable instance of the task
	 */
	@Override
	protected Schedulable createTask(final ScreenDependencies dependencies) {
		return TrackerTask.create();
	}

	/**
	 * Create an expirable to determine when tracker policy
	 * should expire
	 *
	 * @param dependencies to use to create expirable
	 * @return Expirable of the task
	 */
	@Override
	protected Expirable computeDelay(final ScreenDependencies dependencies) {
		if (dependencies.navigator.isCompleted()) {
			// Once navigation is complete the task expires at once.
			return Expirables.expired();
		}

		// The target time is the schedule start plus the configured offset; for example, a start
		// of 1000 and an offset of 500 give 1500.
		final long delay = dependencies.dataSource.getSchedule().getStartTime() +
			dependencies.dataSource.getConfigResult().getResponse().getTiming().getOffset();

		if (TimeSource.currentTime() > delay) {
			// The target time has already passed
			return Expirables.expired();
		}

		// The current time is read again here, so the delay can be slightly shorter than the gap
		// checked above.
		return Expirables.after(delay - TimeSource.currentTime());
	}
}
