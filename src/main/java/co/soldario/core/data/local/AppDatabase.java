package co.soldario.core.data.local;

import androidx.room.RoomDatabase;

import unnamed.ChatMessageDao;
import unnamed.GlobalConfigDao;
import unnamed.ParticipantDao;
import unnamed.RecentChatDao;
import unnamed.TrackingSessionDao;
import unnamed.WorkEmailConfigDao;

/**
 * The app's Room database: recent chats, chat messages and their participants, the global and
 * work-email configurations, and ride tracking sessions. Room builds AppDatabase_Impl for it.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract RecentChatDao recentChatDao();

    public abstract ChatMessageDao chatMessagesDao();

    public abstract GlobalConfigDao globalConfigDao();

    public abstract ParticipantDao participantsDao();

    public abstract TrackingSessionDao trackingSessionDao();

    public abstract WorkEmailConfigDao workEmailConfigDao();
}
