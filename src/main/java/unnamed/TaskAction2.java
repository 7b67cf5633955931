package unnamed;

import com.kochava.core.task.action.internal.TaskFailedException;

public interface TaskAction2 {

    /**
     * Runs the task action; throws when the action fails.
     */
    void execute() throws TaskFailedException;
}
