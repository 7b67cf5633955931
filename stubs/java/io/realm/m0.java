// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** RealmList under the short name part of the app's code uses. */
public class m0<E> extends RealmList<E> {
}
