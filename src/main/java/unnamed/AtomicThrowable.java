package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomic Throwable container that allows atomically adding
 * Throwables and terminating with a special Throwable indicating
 * a terminal state.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Atomically terminates the container.
     * @return the Throwable held before this call, the terminal indicator
     * ({@code ErrorHelper.TERMINATED}) if already terminated, or null
     */
    public Throwable terminate() {
        // Once terminated, the container keeps the TERMINATED marker, so later adds return false.
        return ErrorHelper.terminate(this);
    }

    /**
     * Atomically adds a Throwable to this container.
     * @param t the Throwable to add
     * @return true if the Throwable was added successfully, false
     * if it could not be added
     */
    public boolean addThrowable(Throwable t) {
        return ErrorHelper.addThrowable(this, t);
    }

    /**
     * Atomically adds a Throwable to this container or, if that fails,
     * routes it to the global error handler.
     * @param t the Throwable to add
     * @return true if the Throwable was added successfully, false
     * if it could not be added
     */
    public boolean tryAddThrowableOrReport(Throwable t) {
        if (addThrowable(t)) {
            return true;
        }
        // A Throwable that cannot be stored after termination goes to the global handler instead
        // of being lost.
        GlobalErrorHandler.onError(t);
        return false;
    }

    /**
     * Atomically terminates and reports any held non-terminal Throwable
     * to the global error handler.
     */
    public void tryTerminateAndReport() {
        Throwable ex = terminate();
        // TERMINATED means another caller has already taken the error, so only a real Throwable is
        // reported.
        if (ex != null && ex != ErrorHelper.TERMINATED) {
            GlobalErrorHandler.onError(ex);
        }
    }

    /**
     * Atomically terminates and calls onComplete of the consumer if nothing was held,
     * or onError with the held Throwable unless the container was already terminated.
     * @param consumer the consumer to send the error or completion event to
     */
    public void tryTerminateConsumer(ResultObserver<?> consumer) {
        Throwable ex = terminate();
        // Null means no error was stored, so the consumer completes normally.
        if (ex == null) {
            consumer.onComplete();
        } else
        if (ex != ErrorHelper.TERMINATED) {
            consumer.onError(ex);
        }
    }

}
