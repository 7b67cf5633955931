// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** The Realm-side state of a managed object, as a model's proxy hands it out; holds nothing here. */
public final class ProxyState {
    private ProxyState() {
    }
}
