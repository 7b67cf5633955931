package unnamed;

/**
 * Told when a local save (Realm chat, user, ride preference, trip stores) has finished.
 * onFailure and onError are the same report under the names the stores use, and so are
 * onComplete and onSuccess.
 */
public interface CacheCallback {

    void onSuccess();

    default void onError(Exception e) {
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onComplete() {
        onSuccess();
    }
}
