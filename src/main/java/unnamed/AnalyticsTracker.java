/*
 * Builds a tracker named after the payload-queue job group; the superclass gets that name, three
 * worker job names and a class-wide logger, and createTracker is the only way to obtain one.
 */
package unnamed;

import java.util.Arrays;

public final class AnalyticsTracker extends BaseTracker {
    public static final String trackerName = WorkerJobNames.jobGroupPayloadQueueBase;

    /**
     * Static fields initialize in declaration order, so trackerName is already set when this
     * logger is created.
     */
    private static final Logger logger = LoggerFactory.getInstance()
            .createLogger("Tracker", AnalyticsTracker.trackerName);

    private AnalyticsTracker() {
        super(AnalyticsTracker.trackerName,
                Arrays.asList(new String[]{
                        WorkerJobNames.dependencyInstallTrackingWait,
                        WorkerJobNames.jobInstall,
                        WorkerJobNames.jobBackFillPayloads
                }),
                logger);
    }

    /**
     * Creates the tracker.
     */
    public static Tracker createTracker() {
        return new AnalyticsTracker();
    }
}
