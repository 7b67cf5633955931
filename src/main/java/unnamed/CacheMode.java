package unnamed;

/**
 * The cache choice of ApiRequest's callers; see CachePolicy.
 */
public enum CacheMode {
    NETWORK_ONLY;

    public CachePolicy toCachePolicy() {
        return CachePolicy.NETWORK_ONLY;
    }
}
