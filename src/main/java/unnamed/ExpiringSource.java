/*
 * Exposes a payload holder together with its expiry flag and time.
 */
package unnamed;

public interface ExpiringSource {
    LiveDataHolder getPayload();

    boolean isExpired();

    long getExpiryMillis();
}
