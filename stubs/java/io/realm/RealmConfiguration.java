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

    /** Builds a configuration; the one-letter methods are the names the app's code calls. */
    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder f(String name) {
            return name(name);
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder g(long schemaVersion) {
            return schemaVersion(schemaVersion);
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder e(RealmMigration migration) {
            return migration(migration);
        }

        /** UI-thread queries are always allowed here: there is one in-memory store and no looper. */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder a(boolean allow) {
            return allowQueriesOnUiThread(allow);
        }

        /** UI-thread writes are always allowed here. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder b(boolean allow) {
            return allowWritesOnUiThread(allow);
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion, migration);
        }

        public RealmConfiguration c() {
            return build();
        }
    }
}
