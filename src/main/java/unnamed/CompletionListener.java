package unnamed;

/**
 * Single-method callback invoked with no arguments when an operation completes.
 */
public interface CompletionListener {
    void onComplete();
}
