package unnamed;

/**
 * Receives the outcome of a request that a RequestExecutor runs.
 *
 * @param <T> type of the result
 */
public interface Callback<T> {
}
