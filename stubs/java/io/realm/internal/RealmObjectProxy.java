// In-memory stand-in for Realm (io.realm.internal): the native Realm library does not load on the JVM.
package io.realm.internal;

/**
 * Marks a Realm-managed proxy of a model class. The in-memory stand-in makes no proxies, so no
 * object implements it here.
 */
public interface RealmObjectProxy {

    /** Binds a freshly constructed proxy to the Realm it belongs to. */
    void realm$injectObjectContext();
}
