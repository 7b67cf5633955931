/*
 * Immutable retry settings (enabled flag, retry count, wait and timeout) that convert to and from
 * a LiveDataHolder config. createDefault and fromConfig use the same defaults (enabled, 1 retry,
 * wait 1.0, timeout 10.0), so a config with no keys gives the default policy.
 */
package unnamed;

public final class RetryPolicy implements RetryConfig {

    private final boolean enabled;
    private final int retries;
    private final double retryWait;
    private final double timeout;

    public static RetryConfig createDefault() {
        return new RetryPolicy();
    }

    public static RetryConfig fromConfig(LiveDataHolder config) {
        boolean enabled = config.optBoolean("enabled", true);
        int retries = config.optInt("retries", 1);
        double retryWait = config.optDouble("retry_wait", 1.0);
        double timeout = config.optDouble("timeout", 10.0);
        return new RetryPolicy(enabled, retries, retryWait, timeout);
    }

    @Override
    public LiveDataHolder toConfig() {
        // Writes all four values under the keys fromConfig reads, so fromConfig(toConfig())
        // rebuilds the same settings.
        LiveDataHolder config = LiveDataHolders.create();
        config.putBoolean("enabled", enabled);
        config.putInt("retries", retries);
        config.putDouble("retry_wait", retryWait);
        config.putDouble("timeout", timeout);
        return config;
    }

    @Override
    public long getTimeoutMillis() {
        // The double timeout is stored as given and converted on each call, so toConfig can write
        // back the exact value.
        return TimeUtils.toMillis(timeout);
    }

    @Override
    public int getRetries() {
        return retries;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    private RetryPolicy() {
        this.enabled = true;
        this.retries = 1;
        this.retryWait = 1.0;
        this.timeout = 10.0;
    }

    private RetryPolicy(boolean enabled, int retries, double retryWait, double timeout) {
        this.enabled = enabled;
        this.retries = retries;
        this.retryWait = retryWait;
        this.timeout = timeout;
    }
}
