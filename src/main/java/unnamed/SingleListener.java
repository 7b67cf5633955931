package unnamed;

/**
 * Callbacks for an operation that completes with a value or an error.
 */
public interface SingleListener<T> {
  /**
   * Called first with a handle that can cancel the operation.
   */
  void onSubscribe(Disposable d);

  void onSuccess(T value);

  /**
   * Called instead of onSuccess when the operation fails.
   */
  void onError(Throwable reason);
}
