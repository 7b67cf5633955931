package unnamed;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RecentChatDao over the RecentChat table.
 */
public final class RecentChatDaoImpl implements RecentChatDao {
    private final RoomDatabase database;

    public RecentChatDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /** No type converters are needed by this DAO. */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    private static final String COLUMNS = "id, sessionId, senderId, receiverId, lastMessage, badge, "
            + "badgeCountUserId, updatedAt, expireAt, name, image, type, participantIds";

    @Override
    public List<RecentChat> getAll() {
        return query("SELECT " + COLUMNS + " FROM RecentChat ORDER BY updatedAt DESC", new Object[0]);
    }

    @Override
    public RecentChat getById(String id) {
        List<RecentChat> found = query("SELECT " + COLUMNS + " FROM RecentChat WHERE id = ?", new Object[] {id});
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void upsert(RecentChat chat) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO RecentChat (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[] {chat.getId(), chat.getSessionId(), chat.getSenderId(), chat.getReceiverId(),
                        chat.getLastMessage(), chat.getBadge(), chat.getBadgeCountUserId(), chat.getUpdatedAt(),
                        chat.getExpireAt(), chat.getName(), chat.getImage(), chat.getType(), chat.getParticipantIds()});
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    private List<RecentChat> query(String sql, Object[] args) {
        List<RecentChat> chats = new ArrayList<>();
        try (Cursor c = database.query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) {
                chats.add(new RecentChat(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.isNull(5) ? null : c.getInt(5), c.getString(6), c.getString(7), c.getString(8),
                        c.getString(9), c.getString(10), c.getString(11), c.getString(12)));
            }
        }
        return chats;
    }
}
