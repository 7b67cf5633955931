package unnamed;

/**
 * Loads the user's inbox (offers, notices) page by page; the listener hears when the stored inbox
 * changed or the load failed.
 */
public interface ApiClient2 {
    void fetchMessages(String userId, int page, int size, DataChangeListener listener);
}
