/*
 * Persistent IO tracker task that uploads the data source's queue through RequestHelper. When
 * asked for its request strategy, it registers itself as a listener on that queue and then
 * schedules itself whenever items are added. attemptCount goes into each upload, rises when the
 * upload result says so, and is set back to 1 by resetAttempts.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;

public final class TrackingUploadTask extends BaseTrackerTask<Void> implements TrackerListener {

    public static final String trackerName = WorkerJobNames.TRACKING_UPLOAD;
    private static final Logger logger = LoggerFactory.getInstance().getLogger("Tracker", trackerName);
    public int attemptCount = 1;

    private TrackingUploadTask() {
        super(trackerName, Arrays.asList(WorkerJobNames.TRACKING_UPLOAD_DEPENDENCY), PersistenceMode.Persistent, ExecutorType.IO, logger);
    }

    public static Tracker create() {
        return new TrackingUploadTask();
    }

    @Override
    protected TimedActionData<Void> execute( ScreenDependencies dependencies, TaskStage stage) {
        Pair result = RequestHelper.upload(logger, attemptCount, dependencies,
                dependencies.dataSource.getQueue());
        // result.first says whether to count another attempt; result.second is the timed action
        // data handed back to the base task.
        if ((boolean) (result.first)) {
            attemptCount++;
        }
        return (TimedActionData<Void>) result.second;
    }

    @Override
    protected void onSuccess( ScreenDependencies dependencies,  Void result, boolean isEmpty, boolean isRetry) {
    }

    @Override
    public void onChanged( ChangeEvent event,  ListChangeType type) {
        // Only additions schedule the task; other change types leave it waiting for the next add.
        if (type == ListChangeType.Add) {
            schedule();
        }
    }

    @Override
    protected void resetAttempts( ScreenDependencies dependencies) {
        attemptCount = 1;
    }

    @Override
    protected IdSource getRequestStrategy( ScreenDependencies dependencies) {

        dependencies.dataSource.getQueue().addListener(this);
        return ConstantLong.createUnknown();
    }

    @Override
    protected boolean isPayloadEmpty( ScreenDependencies dependencies) {
        // The payload counts as empty exactly when the queue length is 0.
        return dependencies.dataSource.getQueue().length() == 0;
    }
}
