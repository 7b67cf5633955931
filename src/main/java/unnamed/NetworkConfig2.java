/*
 * Holds retry settings: an enabled flag, a retry count, a retry wait and a timeout. Instances come
 * from defaults() or from fromConfig, which reads a LiveDataHolder. toConfig writes the same four
 * keys back, so a config it produces is read by fromConfig into equal values. The wait and timeout
 * are kept as doubles and pass through TimeConverter.toMillis each time they are read.
 */
package unnamed;

/**
 * {@link RetryConfig} holding the enabled flag, retry count, retry wait and timeout.
 */
public final class NetworkConfig2 implements RetryConfig {
    private final boolean enabled;
    private final int retries;
    private final double retryWait;
    private final double timeout;

    /**
     * Creates default networking config.
     */
    private NetworkConfig2() {
        // These defaults match the fallback values used in fromConfig, so an empty holder yields
        // the same settings as defaults().
        enabled    = true;
        retries    = 1;
        retryWait  = 1.0;
        timeout    = 10.0;
    }

    /**
     * @return default retry configuration
     */
    public static RetryConfig defaults() {
        return new NetworkConfig2();
    }

    /**
     * Loads retry configuration from a config holder.
     *
     * @param sc config holder containing retry values
     * @return parsed retry configuration
     */
    public static RetryConfig fromConfig(final LiveDataHolder sc) {
        // Each key missing from the holder falls back to its default, for example retries 1 and
        // timeout 10.0.
        final boolean enabled   = sc.optBoolean("enabled", Boolean.TRUE);
        final int retries       = sc.optInt("retries", 1);
        final double retryWait  = sc.optDouble("retry_wait", 1.0);
        final double timeout    = sc.optDouble("timeout", 10.0);

        return new NetworkConfig2(enabled, retries, retryWait, timeout);
    }

    /* ---------- serialization ---------- */

    @Override
    public LiveDataHolder toConfig() {
        // Starts from an empty JsonStorage and uses the same key names that fromConfig reads.
        final LiveDataHolder sc = JsonStorage.empty();
        sc.putBoolean("enabled", enabled);
        sc.putInt("retries", retries);
        sc.putDouble("retry_wait", retryWait);
        sc.putDouble("timeout", timeout);
        return sc;
    }

    /* ---------- access ---------- */

    @Override
    public long getTimeoutMillis() {
        // Converted on each call; no millisecond value is cached.
        return TimeConverter.toMillis(timeout);
    }

    @Override
    public int getRetries() {
        return retries;
    }

    @Override
    public long getRetryWaitMillis() {
        return TimeConverter.toMillis(retryWait);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /* ---------- internal construction ---------- */

    private NetworkConfig2(final boolean enabled, final int retries,
                          final double retryWait, final double timeout) {
        this.enabled    = enabled;
        this.retries    = retries;
        this.retryWait  = retryWait;
        this.timeout    = timeout;
    }
}
