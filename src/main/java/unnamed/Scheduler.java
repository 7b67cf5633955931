/*
 * Runs a Runnable either now or after a delay in milliseconds; in postDelayed the delay comes
 * before the task.
 */
package unnamed;

public interface Scheduler {
    void post(Runnable runnable);
    void postDelayed(long delayMillis, Runnable runnable);
}
