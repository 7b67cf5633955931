/*
 * Extends Loadable with readable and writable task bookkeeping: timing values, a retry count, an
 * active flag and an AdProvider state, plus an expiry query.
 */
package unnamed;

public interface TaskState
    extends Loadable {
    long getLastUpdate();

    void setActive(final boolean active);

    void setDeadline(final long deadline);

    void setRetryCount(final int retryCount);

    void setState(final AdProvider event);

    void setElapsed(final long elapsed);

    void setLastUpdate(final long lastUpdate);

    int getRetryCount();

    boolean isExpired();

    AdProvider getState();

    long getElapsed();

    long getStartTime();
}
