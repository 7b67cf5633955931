package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Test;

/**
 * The app's Realm migration run over the in-memory Realm stand-in.
 */
public class RideRealmMigrationTest {

    /** A stored model: the first field ending in Id is its primary key. */
    public static class Note extends io.realm.RealmObject {
        private String noteId;
        private int rank;
    }

    @Test
    public void migrationBuildsSchemaUpToVersion61() {
        RealmConfiguration config = new RealmConfiguration.Builder().name("migration-test.realm").schemaVersion(61L)
                .migration(new RideRealmMigration()).build();
        DynamicRealm realm = DynamicRealm.getInstance(config);
        config.getMigration().migrate(realm, 0, config.getSchemaVersion());

        RealmObjectSchema rides = realm.getSchema().get("Rides");
        assertEquals("tripId", rides.getPrimaryKey());
        assertTrue(realm.getSchema().get("User").hasField("blockList"));
        assertFalse(rides.hasField("mq1"));
    }
}
