/*
 * Immutable Expirable with three factories: always() reports expired, never() does not, and
 * after(timeout) reports not expired while storing the timeout, clamped at zero, as its expiry
 * value.
 */
package unnamed;

public final class DelayPolicy implements Expirable {
    private final boolean enabled;
    private final long timeout;

    private DelayPolicy(boolean enabled, long timeout) {
        this.enabled = enabled;
        this.timeout = timeout;
    }

    public static Expirable always() {
        return new DelayPolicy(true, -1);
    }

    public static Expirable never() {
        return new DelayPolicy(false, -1);
    }

    public static Expirable after(long timeout) {
        return new DelayPolicy(false, Math.max(0, timeout));
    }

    @Override
    public long getExpiresAt() {
        return timeout;
    }

    @Override
    public boolean isExpired() {
        // Only the flag decides this, so the stored timeout has no effect here.
        return enabled;
    }
}
