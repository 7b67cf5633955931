package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import co.soldario.core.data.local.AppDatabase;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Chat and inbox rules: the recent-chat list kept in Room with its unread badges, and the inbox
 * banners not dismissed, highest priority first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatInboxRulesTest {

    private AppDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void recentChatsAreKeptNewestFirstWithTheUnreadBadgeOfTheirUser() {
        RecentChatDao dao = db.recentChatDao();
        dao.upsert(new RecentChat("u1_u2", null, "u2", "u1", "hi", 3, "u1", "2024-01-02T10:00:00.000Z", null,
                "Asha", null, "text", null));
        dao.upsert(new RecentChat("u1_u3", null, "u1", "u3", "ok", 0, "u3", "2024-01-01T10:00:00.000Z", null,
                "Ben", null, "text", null));
        // A newer message in the first conversation replaces its row.
        dao.upsert(new RecentChat("u1_u2", null, "u2", "u1", "there?", 4, "u1", "2024-01-03T10:00:00.000Z", null,
                "Asha", null, "text", null));

        List<RecentChat> chats = dao.getAll();
        assertEquals(2, chats.size());
        assertEquals("u1_u2", chats.get(0).getRecentChatId());
        assertEquals("there?", chats.get(0).getLastMessage());
        assertEquals(4, chats.get(0).getUnreadCount("u1"));
        assertEquals(0, chats.get(0).getUnreadCount("u2"));
        assertEquals("Ben", dao.getById("u1_u3").getName());
        assertNull(dao.getById("none"));
    }

    @Test
    public void bannersNotDismissedComeBackHighestPriorityFirst() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = RealmController.getInstance().getRealm();
        Date future = new Date(System.currentTimeMillis() + 86_400_000L);
        realm.executeTransaction(r -> {
            // Banners an earlier test's screens stored (the store lives as long as the JVM) go first.
            r.where(BannerContent.class).findAll().deleteAllFromRealm();
            r.insertOrUpdate(banner("low", 1, false, future));
            r.insertOrUpdate(banner("high", 9, false, future));
            r.insertOrUpdate(banner("dismissed", 5, true, future));
        });

        RealmResults<BannerContent> closed = NotificationRepository.getInstance().getClosedNotifications();

        assertEquals(2, closed.size());
        assertEquals("high", closed.get(0).getId());
        assertEquals("low", closed.get(1).getId());
        assertFalse(closed.get(0).isDismissed());
        assertFalse(closed.get(1).realmGet$priority() > closed.get(0).realmGet$priority());
    }

    private static BannerContent banner(String id, double priority, boolean dismissed, Date expiry) {
        BannerContent banner = new BannerContent();
        banner.realmSet$id(id);
        banner.setPriority(priority);
        banner.setDismissed(dismissed);
        banner.setExpiryDate(expiry);
        return banner;
    }
}
