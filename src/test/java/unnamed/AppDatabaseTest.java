package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import co.soldario.core.data.local.AppDatabase;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Room's AppDatabase_Impl on Robolectric's SQLite: the schema opens and validates, and the DAOs
 * write and read rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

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
    public void globalConfigIsStoredAndReplaced() {
        assertNull(db.globalConfigDao().getConfig());
        long id = db.globalConfigDao().insert(new GlobalConfig(0, Collections.singletonMap("chat", "on")));
        db.globalConfigDao().insert(new GlobalConfig((int) id, Collections.singletonMap("chat", "off")));

        GlobalConfig stored = db.globalConfigDao().getConfig();
        assertEquals(id, stored.getId());
        assertEquals("off", stored.getResult().get("chat"));
    }

    @Test
    public void chatMessageUpsertInsertsThenUpdates() throws InterruptedException {
        ChatMessage sent = new ChatMessage("c1", "hello", 7L, "2024-01-01", "u1", "u2", true, "s1");
        ChatMessage confirmed = new ChatMessage("c1", "hello", 7L, "2024-01-02", "u1", "u2", false, "s1");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db.chatMessagesDao().upsert(sent, continuation));
        assertEquals(sent, db.chatMessagesDao().getMessageByChatId("c1"));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db.chatMessagesDao().upsert(confirmed, continuation));
        assertEquals(confirmed, db.chatMessagesDao().getMessageByChatId("c1"));
    }
}
