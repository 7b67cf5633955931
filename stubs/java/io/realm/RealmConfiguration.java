// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

/**
 * Names a Realm and carries its schema version and migration; Realms of the same name share one
 * in-memory store.
 */
public class RealmConfiguration {

    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    RealmConfiguration(String name, long schemaVersion, RealmMigration migration) {
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    /** Builds a configuration. */
    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** UI-thread queries are always allowed here (one in-memory store, no looper). */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        /** UI-thread writes are always allowed here. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion, migration);
        }
    }
}
