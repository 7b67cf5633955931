package unnamed;

/**
 * Handle of a request submitted through a RequestExecutor or made by a RequestFactory.
 */
public interface RequestHandle<R> {
}
