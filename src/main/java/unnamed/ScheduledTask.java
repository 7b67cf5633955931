/*
 * Runs one TaskAction under a TaskScheduler and tracks it through the states Pending, Delayed,
 * Queued, Started and Completed. start or startDelayed queues the task and tells the scheduler.
 * execute then posts the action to the UI handler, the callback handler or the executor, according
 * to the thread mode. When the action finishes, a completion step on the callback handler marks
 * the task Completed, calls the optional listener and reports completion to the scheduler. cancel
 * and resetState can interrupt this at any point, and every change to state happens under
 * stateLock.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.task.action.internal.TaskFailedException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs an action on the chosen thread and reports queueing and completion to a scheduler.
 */
public final class ScheduledTask
    implements ActionResult {
    /**
     * Null when the task is built through create; otherwise it is told the outcome on each
     * completion.
     */
    @Nullable private final ResultListener5 listener;
    private final Handler uiHandler;

    /**
     * Runs the queue, completion and notification steps, and also runs the action itself in
     * Primary mode.
     */
    private final Handler callbackHandler;
    private final Object stateLock = new Object();
    /**
     * Serializes runs of the action itself. It is separate from stateLock, so state queries do not
     * wait on a running action.
     */
    private final Object actionLock = new Object();

    // State of the work: pending, delayed, queued, started or completed

    private volatile WorkState state = WorkState.Pending;

    // Result of the last run of the action

    private volatile boolean successful = false;

    private final ExecutorService executor;
    private final ExecutorType threadMode;
    private final TaskScheduler taskScheduler;
    private final Runnable actionTask;
    private final Runnable queueTask;
    private final Runnable completeTask;
    private final TaskAction action;

    private ScheduledTask(@NonNull final Handler callbackHandler,
                         @NonNull final Handler uiHandler,
                         @NonNull final ExecutorService executor,
                         @NonNull final ExecutorType threadMode,
                         @NonNull final TaskScheduler taskScheduler,
                         @NonNull final TaskAction action,
                         @Nullable final ResultListener5 listener
    ) {
        this.callbackHandler = callbackHandler;
        this.uiHandler = uiHandler;

        this.executor = executor;
        this.threadMode = threadMode;

        this.taskScheduler = taskScheduler;
        this.action = action;
        this.listener = listener;

        // Each step is wrapped by the scheduler once here, so resetState can later remove these
        // same instances from the handlers.
        actionTask = taskScheduler.wrapRunnable(new ActionRunnable());
        queueTask = taskScheduler.wrapRunnable(new StartRunnable());
        completeTask =
            taskScheduler.wrapRunnable(new CompleteRunnable());
    }

    /**
     * Set only for executor runs, so that resetState can cancel it.
     */
    private Future future = null;

    public static ActionResult create(@NonNull final Handler callbackHandler,
                                      @NonNull final Handler uiHandler,
                                      @NonNull final ExecutorService executor,
                                      @NonNull final ExecutorType threadMode,
                                      @NonNull final TaskScheduler taskScheduler,
                                      @NonNull final TaskAction<?> action
    ) {
        return new ScheduledTask(callbackHandler,
            uiHandler, executor, threadMode, taskScheduler, action, null);
    }

    public static ActionResult createWithListener(
        @NonNull final Handler callbackHandler,
        @NonNull final Handler uiHandler,
        @NonNull final ExecutorService executor,
        @NonNull final ExecutorType threadMode,
        @NonNull final TaskScheduler taskScheduler,
        @NonNull final TaskAction<?> action,
        @Nullable final ResultListener5 listener
    ) {
        return new ScheduledTask(callbackHandler,
            uiHandler, executor, threadMode, taskScheduler, action, listener);
    }

    private void notifyFinished() {
        taskScheduler.onTaskCompleted(this);
    }

    private void notifyQueued() {
        taskScheduler.onTaskQueued(this);
    }

    private void postNotifyFinished() {
        callbackHandler.post(taskScheduler.wrapRunnable(this::notifyFinished));
    }

    private void postNotifyQueued() {
        callbackHandler.post(taskScheduler.wrapRunnable(this::notifyQueued));
    }

    @SuppressWarnings("FeatureEnvy")
    @Override
    public void startDelayed(final long delayMillisTime) {
        // Allowed only from Pending or Completed, so a finished task can be restarted. A delay of
        // 0 queues at once and posts the queued notice, while 500 marks the task Delayed and posts
        // queueTask 500 ms later.
        synchronized (stateLock) {
            // Can only start when pending or completed

            if (!isPending() && !isCompleted()) {
                return;
            }

            action.reset();

            // Queue immediately

            if (delayMillisTime <= 0) {
                state = WorkState.Queued;
                postNotifyQueued();
                return;
            }

            // Queue delayed

            state = WorkState.Delayed;
            callbackHandler.postDelayed(queueTask, delayMillisTime);
        }
    }

    @Override
    public void execute() {
        synchronized (stateLock) {
            // Only a Queued task runs; calls in any other state are ignored. UI mode uses
            // uiHandler, Primary uses callbackHandler, and any other mode submits to the executor.
            if (!isQueued()) {
                return;
            }

            state = WorkState.Started;
            if (threadMode == ExecutorType.UI) {
                uiHandler.post(actionTask);
            } else if (threadMode == ExecutorType.Primary) {
                callbackHandler.post(actionTask);
            } else {
                future = executor.submit(actionTask);
            }
        }
    }

    @Override
    public ExecutorType getThreadMode() {
        return threadMode;
    }

    @Override
    public void cancel() {
        synchronized (stateLock) {
            // Cannot cancel if already completed

            if (!isPending() && !isDelayed() && !isQueued() && !isStarted()) {
                return;
            }

            // Reset any active state

            resetState();

            // Still have to notify result.

            state = WorkState.Completed;
        }
        postNotifyFinished();
    }

    @Override
    public boolean isQueued() {
        synchronized (stateLock) {
            return state == WorkState.Queued;
        }
    }

    @Override
    public boolean isStarted() {
        synchronized (stateLock) {
            return state == WorkState.Started;
        }
    }

    public void resetState() {
        synchronized (stateLock) {
            state = WorkState.Pending;
            successful = false;
            action.reset();
            // Pending posts are removed from both handlers. cancel(false) does not interrupt an
            // action that is already running, and ActionRunnable detects that case by rechecking
            // the state.
            callbackHandler.removeCallbacks(queueTask);
            callbackHandler.removeCallbacks(completeTask);
            callbackHandler.removeCallbacks(actionTask);
            uiHandler.removeCallbacks(actionTask);

            if (future != null) {
                future.cancel(false);
                future = null;
            }
        }
    }

    @Override
    public void start() {
        startDelayed(0);
    }

    public boolean isCompleted() {
        synchronized (stateLock) {
            return state == WorkState.Completed;
        }
    }

    public boolean isDelayed() {
        synchronized (stateLock) {
            return state == WorkState.Delayed;
        }
    }

    public boolean isPending() {
        synchronized (stateLock) {
            return state == WorkState.Pending;
        }
    }

    public boolean isSuccessful() {
        synchronized (stateLock) {
            // Only a completed run can report success, so this is false while the task is queued
            // or running.
            if (!isCompleted()) {
                return false;
            }
            return successful;
        }
    }

    private final class ActionRunnable
        implements Runnable {
        @SuppressWarnings("ProhibitedExceptionDeclared")
        @Override
        public void run() {
            // A run that was cancelled before it began exits without posting completion.
            if (!isStarted()) {
                return;
            }

            // A TaskFailedException marks the run unsuccessful quietly. Any other Throwable also
            // marks it unsuccessful and is passed to the scheduler with the current thread. In
            // either case completeTask is posted.
            try {
                // Only action task raises exceptions

                synchronized (actionLock) {
                    action.doAction();
                    // If the task was cancelled or reset during doAction, the run exits without
                    // marking success or posting completion.
                    if (!isStarted()) {
                        // Cancelled while running
                        return;
                    }
                    successful = true;
                }
            } catch (final TaskFailedException ignored) {
                // The action reported its own failure.

                successful = false;
            } catch (final Throwable t) {
                // Any other error is a task failure
                successful = false;

                // Notify the scheduler of the errors...
                taskScheduler.onTaskUncaughtException(Thread.currentThread(), t);
            }

            // Fire listener
            callbackHandler.post(completeTask);
        }
    }

    private final class StartRunnable
        implements Runnable {
        @Override
        public void run() {
            // Moves a Delayed task to Queued, then tells the scheduler that it is queued.
            synchronized (stateLock) {
                if (isDelayed()) {
                    state = WorkState.Queued;
                }
            }
            taskScheduler.onTaskQueued(ScheduledTask.this);
        }
    }

    private final class CompleteRunnable
        implements Runnable {
        @Override
        public void run() {
            boolean wasSuccessful = false;

            synchronized (stateLock) {
                // A stale completion that arrives after a cancel or reset finds the task no longer
                // Started and does nothing.
                if (!isStarted()) {
                    return;
                }

                // State becomes Completed before isSuccessful is read, because isSuccessful
                // returns false in any other state.
                state = WorkState.Completed;
                wasSuccessful = isSuccessful();
            }

            // The listener and the scheduler are called outside the lock, the listener first.
            if (listener != null) {
                listener.onResult(wasSuccessful, ScheduledTask.this);
            }

            taskScheduler.onTaskCompleted(ScheduledTask.this);
        }
    }
}
