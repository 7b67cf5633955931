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
 * The app's Realm migration run over the in-memory Realm stand-in, and the stand-in's store.
 */
public class RideRealmMigrationTest {

    /** A stored model: the first field ending in Id is its primary key. */
    public static class Note extends io.realm.RealmObject {
        private String noteId;
        private int rank;
    }

    @Test
    public void migrationBuildsSchemaUpToVersion61() {
        RealmConfiguration config = new RealmConfiguration.Builder().f("migration-test.realm").g(61L)
                .e(new RideRealmMigration()).c();
        DynamicRealm realm = DynamicRealm.getInstance(config);
        config.getMigration().migrate(realm, 0, config.getSchemaVersion());

        RealmObjectSchema rides = realm.getSchema().get("Rides");
        assertEquals("tripId", rides.getPrimaryKey());
        assertTrue(realm.getSchema().get("User").hasField("blockList"));
        assertFalse(rides.hasField("mq1"));
    }

    @Test
    public void transactionsStoreQueryAndDelete() {
        Realm.init(null);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("store-test.realm").build());
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Note> notes = realm.where(Note.class).findAll().sort("rank", Sort.DESCENDING);
        realm.executeTransaction(r -> {
            r.createObject(Note.class, "a").rank = 1;
            r.createObject(Note.class, "b").rank = 2;
        });
        assertEquals("b", notes.get(0).noteId);

        realm.executeTransaction(r -> r.T0(Note.class).f("noteId", "b").i().deleteFromRealm());
        assertEquals(1, notes.size());
        assertNull(realm.where(Note.class).equalTo("noteId", "b").findFirst());
        realm.executeTransaction(r -> r.where(Note.class).findAll().d());
        assertEquals(0, notes.size());
    }
}
