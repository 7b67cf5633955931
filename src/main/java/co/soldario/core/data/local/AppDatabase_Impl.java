/*
 * Implements the app's Room database over six tables: RecentChat, ChatMessages, global_config,
 * work_email_config, tracking_sessions and Participants. createOpenHelper gives a RoomOpenHelper
 * delegate to the configured SQLite helper factory, and that delegate creates, drops, validates
 * and opens the schema at version 5. Each DAO accessor builds its implementation once and caches
 * it in a volatile field, so every later caller gets that same instance. The same six table names
 * recur in the create, drop, clear, invalidation and validation code, so adding or renaming a
 * table means changing each of those places together.
 */
package co.soldario.core.data.local;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChatMessageDao;
import unnamed.ChatMessageDaoImpl;
import unnamed.GlobalConfigDao;
import unnamed.ParticipantDao;
import unnamed.ParticipantDaoImpl;
import unnamed.RecentChatDao;
import unnamed.RecentChatDaoImpl;
import unnamed.TrackingSessionDao;
import unnamed.TrackingSessionDaoImpl;
import unnamed.WorkEmailConfigDao;
import unnamed.WorkEmailConfigDaoImpl;

@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances. They are volatile so that a value written inside an accessor's
     * synchronized block is visible to threads that read it on the unlocked fast path.
     */
    private volatile RecentChatDao recentChatDao;

    private volatile ChatMessageDao chatMessagesDao;

    private volatile GlobalConfigDao globalConfigDao;

    private volatile ParticipantDao participantsDao;

    private volatile TrackingSessionDao trackingSessionDao;

    private volatile WorkEmailConfigDao workEmailConfigDao;

    /**
     * Double-checked locking. The first null check skips the lock once the DAO exists. The second
     * check runs while holding this database's monitor, so two threads that both pass the first
     * check still create only one RecentChatDaoImpl. The next five accessors repeat this pattern
     * for their own field.
     */
    @Override
    public RecentChatDao recentChatDao() {
        if (recentChatDao != null) {
            return recentChatDao;
        } else {
            synchronized(this) {
                if(recentChatDao == null) {
                    recentChatDao = new RecentChatDaoImpl(this);
                }
                return recentChatDao;
            }
        }
    }

    /**
     * Caches a single ChatMessageDaoImpl under the same double-checked lock on this database.
     */
    @Override
    public ChatMessageDao chatMessagesDao() {
        if (chatMessagesDao != null) {
            return chatMessagesDao;
        } else {
            synchronized(this) {
                if(chatMessagesDao == null) {
                    chatMessagesDao = new ChatMessageDaoImpl(this);
                }
                return chatMessagesDao;
            }
        }
    }

    /**
     * Caches a GlobalConfigDao constructed with this database, under the same double-checked lock.
     */
    @Override
    public GlobalConfigDao globalConfigDao() {
        if (globalConfigDao != null) {
            return globalConfigDao;
        } else {
            synchronized(this) {
                if(globalConfigDao == null) {
                    globalConfigDao = new GlobalConfigDao(this);
                }
                return globalConfigDao;
            }
        }
    }

    /**
     * Caches a single ParticipantDaoImpl under the same lock.
     */
    @Override
    public ParticipantDao participantsDao() {
        if (participantsDao != null) {
            return participantsDao;
        } else {
            synchronized(this) {
                if(participantsDao == null) {
                    participantsDao = new ParticipantDaoImpl(this);
                }
                return participantsDao;
            }
        }
    }

    /**
     * Caches a single TrackingSessionDaoImpl under the same lock.
     */
    @Override
    public TrackingSessionDao trackingSessionDao() {
        if (trackingSessionDao != null) {
            return trackingSessionDao;
        } else {
            synchronized(this) {
                if(trackingSessionDao == null) {
                    trackingSessionDao = new TrackingSessionDaoImpl(this);
                }
                return trackingSessionDao;
            }
        }
    }

    /**
     * Caches a single WorkEmailConfigDaoImpl under the same lock.
     */
    @Override
    public WorkEmailConfigDao workEmailConfigDao() {
        if (workEmailConfigDao != null) {
            return workEmailConfigDao;
        } else {
            synchronized(this) {
                if(workEmailConfigDao == null) {
                    workEmailConfigDao = new WorkEmailConfigDaoImpl(this);
                }
                return workEmailConfigDao;
            }
        }
    }

    /**
     * Empties the six tables in one transaction; the schema and room_master_table stay.
     */
    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless the database was built
        // to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is never reached, so endTransaction
            // in the finally block rolls back the deletions already made. A call therefore empties
            // all six tables or leaves them all as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RecentChat`");
            _db.execSQL("DELETE FROM `ChatMessages`");
            _db.execSQL("DELETE FROM `global_config`");
            _db.execSQL("DELETE FROM `work_email_config`");
            _db.execSQL("DELETE FROM `tracking_sessions`");
            _db.execSQL("DELETE FROM `Participants`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so both maps are empty. Observers can be
        // notified about changes only in the tables named after them, so those names must match
        // the table names in the SQL of this class.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentChat","ChatMessages","global_config","work_email_config","tracking_sessions","Participants");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Passes schema version 5 to the helper. The first hash string after the delegate is the
        // same value that createAllTables writes into room_master_table; the helper compares the
        // two when it opens an existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // A plain SQLiteDatabase runs its SQL through New Relic's instrumentation
                if ((Object) _db instanceof SQLiteDatabase) {
                    // Every statement uses IF NOT EXISTS, so running this method on a file that
                    // already has some of the tables only adds the missing ones. Each statement
                    // also appears twice, once for each branch, so any change to a table
                    // definition must be made in both copies.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RecentChat` (`id` TEXT NOT NULL, `sessionId` TEXT, `senderId` TEXT, `receiverId` TEXT, `lastMessage` TEXT, `badge` INTEGER, `badgeCountUserId` TEXT, `updatedAt` TEXT, `expireAt` TEXT, `name` TEXT, `image` TEXT, `type` TEXT, `participantIds` TEXT, PRIMARY KEY(`id`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentChat` (`id` TEXT NOT NULL, `sessionId` TEXT, `senderId` TEXT, `receiverId` TEXT, `lastMessage` TEXT, `badge` INTEGER, `badgeCountUserId` TEXT, `updatedAt` TEXT, `expireAt` TEXT, `name` TEXT, `image` TEXT, `type` TEXT, `participantIds` TEXT, PRIMARY KEY(`id`))");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ChatMessages` (`chatId` TEXT NOT NULL, `message` TEXT, `clientKey` INTEGER, `updatedAt` TEXT, `senderId` TEXT, `receiverId` TEXT, `pending` INTEGER, `sessionId` TEXT, PRIMARY KEY(`chatId`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessages` (`chatId` TEXT NOT NULL, `message` TEXT, `clientKey` INTEGER, `updatedAt` TEXT, `senderId` TEXT, `receiverId` TEXT, `pending` INTEGER, `sessionId` TEXT, PRIMARY KEY(`chatId`))");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // global_config and work_email_config have the same shape: an autoincrementing
                    // integer key and a single nullable TEXT result column.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `global_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` TEXT)");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `global_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` TEXT)");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `work_email_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` TEXT)");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `work_email_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` TEXT)");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // tracking_sessions is the only table with NOT NULL columns beyond its primary
                    // key. SQLite rejects a row whose userType, point counts, airDistance, either
                    // trip id column or hasBackgroundPermission is null.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `tracking_sessions` (`tripId` TEXT NOT NULL, `userType` TEXT NOT NULL, `pointReceive` INTEGER NOT NULL, `pointSent` INTEGER NOT NULL, `currentLocationReceiveLat` REAL, `currentLocationReceiveLng` REAL, `airDistance` REAL NOT NULL, `startTime` TEXT, `endTime` TEXT, `ridersTripId` TEXT NOT NULL, `driverTripId` TEXT NOT NULL, `hasBackgroundPermission` INTEGER NOT NULL, PRIMARY KEY(`tripId`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_sessions` (`tripId` TEXT NOT NULL, `userType` TEXT NOT NULL, `pointReceive` INTEGER NOT NULL, `pointSent` INTEGER NOT NULL, `currentLocationReceiveLat` REAL, `currentLocationReceiveLng` REAL, `airDistance` REAL NOT NULL, `startTime` TEXT, `endTime` TEXT, `ridersTripId` TEXT NOT NULL, `driverTripId` TEXT NOT NULL, `hasBackgroundPermission` INTEGER NOT NULL, PRIMARY KEY(`tripId`))");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Participants` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `Participants` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // room_master_table stores the hash in the row with id 42. INSERT OR REPLACE
                    // overwrites that row when it already exists, so the insert does not fail on a
                    // repeat run.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4941b39cf073115f48c09a6f4e3d823')");
                } else {
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4941b39cf073115f48c09a6f4e3d823')");
                }
            }

            // Drops the six entity tables but keeps room_master_table. The drops finish before the
            // callbacks run, so every registered callback sees the database without those tables
            // when it is told about the destructive migration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RecentChat`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `RecentChat`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ChatMessages`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `ChatMessages`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `global_config`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `global_config`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `work_email_config`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `work_email_config`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `tracking_sessions`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `tracking_sessions`");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Participants`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `Participants`");
                }
                // mCallbacks is checked for null before iterating, and its size is read once
                // before the loop. The same guard is repeated in onCreate and onOpen.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Only passes the creation event on to registered callbacks; the tables themselves are
            // made in createAllTables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks run. Callbacks that reach the database through this object therefore
                // already find the open handle.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS content sync triggers, if any exist, before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds in the file, stopping at the first mismatch. Tables are checked in the
                // order they are created. For example, a file missing both RecentChat and
                // Participants reports only RecentChat.
                final HashMap<String, TableInfo.Column> _columnsRecentChat = new HashMap<String, TableInfo.Column>(13);
                // In each Column the boolean is the NOT NULL flag. The number after it is the
                // column's position in the primary key: 1 for the key column, 0 for all others.
                _columnsRecentChat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecentChat.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0, null, 1));
                _columnsRecentChat.put("badgeCountUserId", new TableInfo.Column("badgeCountUserId", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("expireAt", new TableInfo.Column("expireAt", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsRecentChat.put("participantIds", new TableInfo.Column("participantIds", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentChat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentChat = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentChat = new TableInfo("RecentChat", _columnsRecentChat, _foreignKeysRecentChat, _indicesRecentChat);
                final TableInfo _existingRecentChat = TableInfo.read(_db, "RecentChat");
                // A mismatch gives a failed result whose message names the table and its entity
                // class and prints the expected and found shapes side by side.
                if (! _infoRecentChat.equals(_existingRecentChat)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentChat(co.soldario.userchat.recentchat.data.local.entity.RecentChat).\n"
                            + " Expected:\n" + _infoRecentChat + "\n"
                            + " Found:\n" + _existingRecentChat);
                }
                // Shape of ChatMessages: chatId is the only required column, and clientKey and
                // pending are nullable integers.
                final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(8);
                _columnsChatMessages.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, 1));
                _columnsChatMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsChatMessages.put("clientKey", new TableInfo.Column("clientKey", "INTEGER", false, 0, null, 1));
                _columnsChatMessages.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                _columnsChatMessages.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
                _columnsChatMessages.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, 1));
                _columnsChatMessages.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, 1));
                _columnsChatMessages.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatMessages = new TableInfo("ChatMessages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
                final TableInfo _existingChatMessages = TableInfo.read(_db, "ChatMessages");
                if (! _infoChatMessages.equals(_existingChatMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatMessages(co.soldario.userchat.chatmessages.data.local.entity.ChatMessages).\n"
                            + " Expected:\n" + _infoChatMessages + "\n"
                            + " Found:\n" + _existingChatMessages);
                }
                // global_config and work_email_config are checked against the same two-column
                // shape, with an integer key and a TEXT result.
                final HashMap<String, TableInfo.Column> _columnsGlobalConfig = new HashMap<String, TableInfo.Column>(2);
                _columnsGlobalConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGlobalConfig.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGlobalConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGlobalConfig = new TableInfo("global_config", _columnsGlobalConfig, _foreignKeysGlobalConfig, _indicesGlobalConfig);
                final TableInfo _existingGlobalConfig = TableInfo.read(_db, "global_config");
                if (! _infoGlobalConfig.equals(_existingGlobalConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "global_config(co.soldario.globalconfig.data.local.entity.GlobalConfigEntity).\n"
                            + " Expected:\n" + _infoGlobalConfig + "\n"
                            + " Found:\n" + _existingGlobalConfig);
                }
                final HashMap<String, TableInfo.Column> _columnsWorkEmailConfig = new HashMap<String, TableInfo.Column>(2);
                _columnsWorkEmailConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWorkEmailConfig.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkEmailConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkEmailConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkEmailConfig = new TableInfo("work_email_config", _columnsWorkEmailConfig, _foreignKeysWorkEmailConfig, _indicesWorkEmailConfig);
                final TableInfo _existingWorkEmailConfig = TableInfo.read(_db, "work_email_config");
                if (! _infoWorkEmailConfig.equals(_existingWorkEmailConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "work_email_config(co.soldario.workemail.data.configUtil.local.entity.WorkEmailConfigEntity).\n"
                            + " Expected:\n" + _infoWorkEmailConfig + "\n"
                            + " Found:\n" + _existingWorkEmailConfig);
                }
                // Nullability here must agree with the CREATE TABLE text. Each column declared NOT
                // NULL there is marked true here; the latitude, longitude, startTime and endTime
                // columns are false in both. If the two disagree, validation fails even on a
                // freshly created file.
                final HashMap<String, TableInfo.Column> _columnsTrackingSession = new HashMap<String, TableInfo.Column>(12);
                _columnsTrackingSession.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, 1));
                _columnsTrackingSession.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, 1));
                _columnsTrackingSession.put("pointReceive", new TableInfo.Column("pointReceive", "INTEGER", true, 0, null, 1));
                _columnsTrackingSession.put("pointSent", new TableInfo.Column("pointSent", "INTEGER", true, 0, null, 1));
                _columnsTrackingSession.put("currentLocationReceiveLat", new TableInfo.Column("currentLocationReceiveLat", "REAL", false, 0, null, 1));
                _columnsTrackingSession.put("currentLocationReceiveLng", new TableInfo.Column("currentLocationReceiveLng", "REAL", false, 0, null, 1));
                _columnsTrackingSession.put("airDistance", new TableInfo.Column("airDistance", "REAL", true, 0, null, 1));
                _columnsTrackingSession.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsTrackingSession.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsTrackingSession.put("ridersTripId", new TableInfo.Column("ridersTripId", "TEXT", true, 0, null, 1));
                _columnsTrackingSession.put("driverTripId", new TableInfo.Column("driverTripId", "TEXT", true, 0, null, 1));
                _columnsTrackingSession.put("hasBackgroundPermission", new TableInfo.Column("hasBackgroundPermission", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrackingSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrackingSession = new TableInfo("tracking_sessions", _columnsTrackingSession, _foreignKeysTrackingSession, _indicesTrackingSession);
                final TableInfo _existingTrackingSession = TableInfo.read(_db, "tracking_sessions");
                if (! _infoTrackingSession.equals(_existingTrackingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracking_sessions(co.soldario.rides.trackingSessionEvent.data.local.TrackingSessionEntity).\n"
                            + " Expected:\n" + _infoTrackingSession + "\n"
                            + " Found:\n" + _existingTrackingSession);
                }
                // Shape of Participants: a required TEXT id plus nullable name and image columns.
                final HashMap<String, TableInfo.Column> _columnsParticipants = new HashMap<String, TableInfo.Column>(4);
                _columnsParticipants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsParticipants.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsParticipants.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                _columnsParticipants.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysParticipants = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesParticipants = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoParticipants = new TableInfo("Participants", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
                final TableInfo _existingParticipants = TableInfo.read(_db, "Participants");
                if (! _infoParticipants.equals(_existingParticipants)) {
                    return new RoomOpenHelper.ValidationResult(false, "Participants(co.soldario.userchat.chatmessages.data.local.entity.Participants).\n"
                            + " Expected:\n" + _infoParticipants + "\n"
                            + " Found:\n" + _existingParticipants);
                }
                // Reached only when all six tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c4941b39cf073115f48c09a6f4e3d823", "002bcc3367352bb551ed4bca2cecb401");
        // The SQLite helper receives the file name and the RoomOpenHelper callback. The factory
        // from the configuration decides which helper implementation is built, and a null name
        // gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name).callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * No automatic migrations are declared, so this list is empty and no AutoMigrationSpec class
     * is required.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Maps each DAO interface to the type converter classes that its implementation reports
     * needing. Room checks this map against the converters supplied when the database is built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RecentChatDao.class, RecentChatDaoImpl.emptyClassList());
        _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GlobalConfigDao.class, GlobalConfigDao.getRequiredConverters());
        _typeConvertersMap.put(WorkEmailConfigDao.class, WorkEmailConfigDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TrackingSessionDao.class, TrackingSessionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ParticipantDao.class, ParticipantDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
