/*
 * Builds a persistent tracker task on the IO executor, created with four other job names, that
 * hands the data source's queue to RequestHelper on each run. createIdSource registers the task as
 * a listener on that queue. Each Add to the queue then schedules a run, and other change types are
 * ignored. retryCount starts at 1, grows each time the helper flags a run, and goes back to 1 on
 * reset.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;

public final class PersistentTrackerJob extends BaseTrackerTask<Void> implements TrackerListener {

    public static final String TAG = WorkerJobNames.jobPayloadQueueSessions;
    private static final Logger LOGGER = LoggerFactory.getInstance().getLogger("Tracker", TAG);
    public int retryCount = 1;

    private PersistentTrackerJob() {
        super(TAG,
                Arrays.asList(new String[]{WorkerJobNames.dependencyClickTrackingWait,
                        WorkerJobNames.dependencyIdentityLinkTrackingWait,
                        WorkerJobNames.jobPayloadQueueClicks,
                        WorkerJobNames.jobGroupPayloadQueueBase}),
                PersistenceMode.Persistent,
                ExecutorType.IO,
                LOGGER);
    }


    public static Tracker create() {
        return new PersistentTrackerJob();
    }


    @Override
    protected TimedActionData<Void> runTask(ScreenDependencies dependencies, TaskStage stage) {
        // The first value of the pair decides whether retryCount grows before the next run, and
        // the second is returned as the task result.
        Pair<Boolean, TimedActionData<Void>> result = RequestHelper.execute(LOGGER, retryCount, dependencies, dependencies.dataSource.getQueue());
        if (result.first) {
            ++retryCount;
        }

        return result.second;
    }

    @Override
    protected void onTaskFinished(ScreenDependencies dependencies, Void result, boolean isSuccess, boolean isCancelled) {

    }

    @Override
    public void onChanged(ChangeEvent changeEvent, ListChangeType listChangeType) {
        if (listChangeType != ListChangeType.Add) {
            return;
        }

        scheduleRun();
    }

    @Override
    protected void onTaskReset(ScreenDependencies dependencies) {
        retryCount = 1;
    }

    @Override
    protected IdSource createIdSource(ScreenDependencies dependencies) {
        dependencies.dataSource.getQueue().addListener(this);
        return ConstantLong.createUnknown();
    }

    @Override
    protected boolean isQueueEmpty(ScreenDependencies dependencies) {
        return dependencies.dataSource.getQueue().length() == 0;
    }
}
