package unnamed;

public interface ResultCallback6<T> {

  /**
   * Delivers the result together with its Status.
   */
  void onResult(T t, Status status);
}
