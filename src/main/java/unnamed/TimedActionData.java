/*
 * Reads a timestamped TaskStage action together with its typed data payload.
 */
package unnamed;

public interface TimedActionData<JobHostPostDataType> {
    long getTimestamp();

    TaskStage getAction();

    JobHostPostDataType getData();
}
