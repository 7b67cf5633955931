/*
 * Tracker for the public-API setter job group. It takes its name from that group, logs under the
 * same name, and hands BaseTracker the seven job names it covers.
 */
package unnamed;

import java.util.Arrays;

public final class TrackerSettings extends BaseTracker {
    public static final String TRACKER_NAME = WorkerJobNames.jobGroupPublicApiSetters;
    private static final Logger LOG = LoggerFactory.getInstance().getLogger("Tracker", TRACKER_NAME);

    private TrackerSettings() {
        super(TRACKER_NAME,
                Arrays.asList(
                        WorkerJobNames.jobRegisterCustomIdentifier,
                        WorkerJobNames.jobRegisterCustomValue,
                        WorkerJobNames.jobRegisterDeeplinksAugmentation,
                        WorkerJobNames.jobRegisterDeeplinkWrapperDomain,
                        WorkerJobNames.jobSetAppLimitAdTracking,
                        WorkerJobNames.jobRegisterIdentityLink,
                        WorkerJobNames.jobGroupPublicApiPriority
                ), LOG);
    }

    /**
     * Each call returns a new instance; since the constructor is private, this is the only way to
     * get one.
     */
    public static Tracker create() {
        return new TrackerSettings();
    }
}
