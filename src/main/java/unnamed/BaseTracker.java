/*
 * Pins the base task to persistent mode and the IO executor with a Void result. It makes the five
 * overridden hooks final with fixed answers, so subclasses only pass an event type, job names and
 * a logger.
 */
package unnamed;

import java.util.List;

public abstract class BaseTracker extends BaseTrackerTask<Void> {

    public BaseTracker(String eventType, List<String> jobTypeNames, Logger logger) {
        super(eventType, jobTypeNames, PersistenceMode.Persistent, ExecutorType.IO, logger);
    }

    @Override
    protected final TimedActionData<Void> runTask(
            ScreenDependencies dependencies, TaskStage stage) {
        // No work is done here; the result is always empty.
        return WorkResult.empty();
    }

    @Override
    protected final void onComplete(
            ScreenDependencies parameters, Void context, boolean success, boolean repeat) {
    }

    @Override
    protected final void onCancel(ScreenDependencies parameters) {
    }

    @Override
    protected final IdSource createPolicy(ScreenDependencies parameters) {
        return ConstantLong.createUnknown();
    }

    @Override
    protected final boolean isRetryable(ScreenDependencies parameters) {
        return true;
    }
}
