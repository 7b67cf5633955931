package unnamed

/**
 * Where a native ad slot stands: waiting for its first load, loading, loaded, shown (opened or
 * tapped), closed, or failed.
 */
enum class AdState {
    PENDING,
    LOADING,
    LOADED,
    SHOWING,
    CLOSED,
    ERROR
}
