// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** Base class of the stored models; knows the store it was put in so it can delete itself. */
public abstract class RealmObject implements RealmModel {

    transient RealmStore store;
    private transient boolean deleted;

    /** Removes this object from the Realm that holds it. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
    }

    void attach(RealmStore store) {
        this.store = store;
        deleted = false;
    }

    void detach() {
        store = null;
        deleted = true;
    }

    /** False once the object was deleted from its Realm. */
    public final boolean isValid() {
        return !deleted;
    }
}
