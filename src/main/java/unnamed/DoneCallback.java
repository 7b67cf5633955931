package unnamed;

/**
 * Completion signal carrying no result or error.
 */
public interface DoneCallback {
    void onDone();
}
