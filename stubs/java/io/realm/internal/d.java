// In-memory stand-in for Realm (io.realm.internal): the native Realm library does not load on the JVM.
package io.realm.internal;

/** Holder of Realm's internal marker and listener interfaces. */
public final class d {
    private d() {
    }

    /** Marker interface. */
    public interface a {
    }

    /** Listener interface. */
    public interface b {
    }
}
