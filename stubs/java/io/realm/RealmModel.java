// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** Marks a class whose objects a Realm stores. */
public interface RealmModel {
}
