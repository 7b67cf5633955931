package unnamed;

import com.kochava.core.task.action.internal.TaskFailedException;

/**
 * Provides a work step that returns a value.
 */
public interface ResultTask<Result> {
	
	/**
	 * Called to execute the work step.
	 *
	 * @return The result of the action.
	 *
	 * @throws TaskFailedException Failed to execute the action.
	 */
	Result execute() throws TaskFailedException;
}
