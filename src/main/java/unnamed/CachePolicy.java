package unnamed;

/**
 * How a Volley request of the app uses Volley's response cache. Both choices the callers make,
 * NETWORK_ONLY and IGNORE_CACHE, always ask the server and keep no cached answer.
 */
public enum CachePolicy {
    NETWORK_ONLY,
    IGNORE_CACHE
}
