/*
 * Persistent task on the IO executor, named WorkerJobNames.jobPayloadQueueEvents, with four worker
 * job names passed to its base class, that works on the data source's store. Creating the query
 * subscribes it to the store, additions to the store request a run, and each run passes a sequence
 * number to RequestHelper. The sequence starts at 1, advances only when the first value of the
 * result pair is true, and returns to 1 on reset.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;

public final class PersistentTracker extends BaseTrackerTask<Void> implements TrackerListener {
    public static final String name = WorkerJobNames.jobPayloadQueueEvents;
    private static final Logger logger = LoggerFactory.getInstance().getLogger("Tracker", PersistentTracker.name);

    public int sequence = 1;

    public static Tracker create() {
        return new PersistentTracker();
    }

    private PersistentTracker() {
        super(PersistentTracker.name, Arrays.asList(
                WorkerJobNames.dependencyClickTrackingWait,
                WorkerJobNames.dependencyIdentityLinkTrackingWait,
                WorkerJobNames.jobPayloadQueueClicks,
                WorkerJobNames.jobGroupPayloadQueueBase
        ), PersistenceMode.Persistent, ExecutorType.IO,
                logger);
    }

    @Override
    protected TimedActionData<Void> runTask(ScreenDependencies dependencies, TaskStage stage) {
        final Pair<Boolean, TimedActionData<Void>> res = RequestHelper
                .execute(logger, sequence, dependencies, dependencies.dataSource.getStore());

        if (res.first) sequence++;
        return res.second;
    }

    @Override
    public void onEvent(ChangeEvent source, ListChangeType type) {
        // Only Add changes trigger a run; other change types are ignored.
        if (type != ListChangeType.Add) return;
        requestRun();
    }

    @Override
    protected void onReset(ScreenDependencies dependencies) {
        sequence = 1;
    }

    @Override
    protected IdSource createQuery(ScreenDependencies dependencies) {
        // Registers this tracker as a store listener each time a query is created.
        dependencies.dataSource.getStore().addListener(this);
        return TaskStatusFactory.create();
    }

    @Override
    protected boolean isEmpty(ScreenDependencies dependencies) {
        return dependencies.dataSource.getStore().length() == 0;
    }

    @Override
    protected void onTaskFinished(ScreenDependencies dependencies, Void aVoid, boolean stopped, boolean firstTime) {
    }
}
