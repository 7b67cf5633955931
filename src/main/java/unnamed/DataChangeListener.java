package unnamed;

import io.realm.RealmResults;

/**
 * Told when the stored inbox changed (its messages, exception null) or a load failed (exception
 * set).
 */
public interface DataChangeListener {
    void onDataChange(RealmResults<InboxMessage> objects, Exception exception);
}
