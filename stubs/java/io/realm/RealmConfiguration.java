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

        /** name */
        public Builder f(String name) {
            this.name = name;
            return this;
        }

        /** schemaVersion */
        public Builder g(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** migration */
        public Builder e(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** allowQueriesOnUiThread: UI-thread queries are always allowed here (one in-memory store, no looper). */
        public Builder a(boolean allow) {
            return this;
        }

        /** allowWritesOnUiThread: UI-thread writes are always allowed here. */
        public Builder b(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion, migration);
        }

        public RealmConfiguration c() {
            return build();
        }
    }
}
