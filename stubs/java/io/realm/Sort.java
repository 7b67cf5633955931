// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** Sort direction of query results. */
public enum Sort {
    ASCENDING, DESCENDING
}
