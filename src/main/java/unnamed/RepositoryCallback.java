package unnamed;

/**
 * A CacheCallback that the ride and chat repositories report to as task completion or task
 * error.
 */
public interface RepositoryCallback extends CacheCallback {

    void onTaskComplete();

    void onTaskError(Exception e);

    @Override
    default void onSuccess() {
        onTaskComplete();
    }

    @Override
    default void onError(Exception e) {
        onTaskError(e);
    }
}
