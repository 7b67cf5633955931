// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** RealmObject under the short name some of the app's models extend. */
public abstract class p0 extends RealmObject {
}
