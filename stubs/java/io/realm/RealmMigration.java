// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/** Moves a Realm's schema from an older version to a newer one. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
