package unnamed;

import io.realm.r0;

/**
 * Told when the stored inbox changed (its messages, exception null) or a load failed (exception
 * set).
 */
public interface DataChangeListener {
    void onDataChange(r0<InboxMessage> objects, Exception exception);
}
