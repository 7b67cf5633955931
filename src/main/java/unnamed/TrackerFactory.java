/*
 * Creates the tracker registered under the tracker name: a BaseTracker set up with a fixed list of
 * ten job names from WorkerJobNames and a logger under the "Tracker" category.
 */
package unnamed;

import java.util.Arrays;

public final class TrackerFactory extends BaseTracker {

    public static final String TAG = WorkerJobNames.trackerName;
    private static final Logger LOG = LoggerFactory.getInstance().getLogger("Tracker", TAG);

    /**
     * Each call returns a new instance, and since the constructor is private, this is the only way
     * to get one.
     */
    public static Tracker create()

    {
        return new TrackerFactory();
    }

    private TrackerFactory()
    {
        // The job names are passed to BaseTracker in this order, together with the class logger.
        super(TAG, Arrays.asList(
                WorkerJobNames.jobAmazonAdvertisingId,
                WorkerJobNames.jobGoogleAdvertisingId,
                WorkerJobNames.jobSamsungCloudAdvertisingId,
                WorkerJobNames.jobGoogleAppSetId,
                WorkerJobNames.jobGoogleReferrer,
                WorkerJobNames.jobHuaweiAdvertisingId,
                WorkerJobNames.jobHuaweiReferrer,
                WorkerJobNames.jobSamsungReferrer,
                WorkerJobNames.jobMetaAttributionId,
                WorkerJobNames.jobMetaReferrer
        ), LOG);
    }
}
