/*
 * Immutable job result naming the next task stage, an optional data payload and a delay, created
 * only through the static factories because the constructor is private. Only goAsync and goDelay
 * carry a time value; every other factory stores -1.
 */
package unnamed;

public final class WorkResult<JobHostPostDataType> implements JobResult<JobHostPostDataType>
{
    private final TaskStage action;
    private final long delay;
    private final Object data;

    private WorkResult(TaskStage action, Object data, long delay)
    {
        this.action = action;
        this.data = data;
        this.delay = delay;
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> empty()
    {
        // -1 marks a result with no timing, distinct from the clamped 0 that the timed factories
        // can store.
        return new WorkResult<>(TaskStage.Complete, null, -1);
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> withData(JobHostPostDataType data)
    {
        return new WorkResult<>(TaskStage.Complete, data, -1);
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> goAsync(long timeoutInMilliSeconds)
    {
        // Negative values are clamped, so -500 becomes 0 and a timed stage never stores a negative
        // delay.
        return new WorkResult<>(TaskStage.GoAsync, null, Math.max(0,timeoutInMilliSeconds));
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> goDelay(long delayInMilliSeconds)
    {
        return new WorkResult<>(TaskStage.GoDelay, null, Math.max(0,delayInMilliSeconds));
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> waitForDependencies()
    {
        return new WorkResult<>(TaskStage.GoWaitForDependencies, null, -1);
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> resumeAsyncTimeOut()
    {
        return new WorkResult<>(TaskStage.ResumeAsyncTimeOut, null, -1);
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> resumeDelay()
    {
        return new WorkResult<>(TaskStage.ResumeDelay, null, -1);
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> resumeWaitForDependencies()
    {
        return new WorkResult<>(TaskStage.ResumeWaitForDependencies, null, -1);
    }

    public static <JobHostPostDataType> JobResult<JobHostPostDataType> timedOut()
    {
        return new WorkResult<>(TaskStage.TimedOut, null, -1);
    }

    @Override
    public long getDelay()
    {
        return delay;
    }

    @Override
    public TaskStage getAction()
    {
        return action;
    }

    @Override
    public JobHostPostDataType getData()
    {
        // Unchecked cast of the stored Object; a payload of another type surfaces only where the
        // caller uses it as JobHostPostDataType.
        return (JobHostPostDataType) data;
    }
}
