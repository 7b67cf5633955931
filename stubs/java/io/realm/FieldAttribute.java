// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** Extra properties of a schema field. */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
