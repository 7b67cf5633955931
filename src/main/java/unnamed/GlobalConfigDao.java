/*
 * Reads and writes rows of the global_config table. Each row holds an integer id and a map that
 * MapConverter turns into and out of a text column. The constructor prepares one statement per
 * kind of write, and insert runs the replace statement inside its own transaction. getConfig and
 * observeConfig both read only the first row returned and rebuild its map through the same
 * converter. observeConfig re-runs its query whenever Room's invalidation tracker reports a change
 * to global_config.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GlobalConfigDao
implements ConfigDaoContract {
    /**
     * Shared by every bind and every read, so stored text and rebuilt maps go through the same
     * conversion.
     */
    private final MapConverter converter = new MapConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GlobalConfig> insertAdapter;
    private final EntityInsertionAdapter<GlobalConfig> replaceAdapter;
    private final EntityDeletionOrUpdateAdapter<GlobalConfig> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<GlobalConfig> updateAdapter;
    private final SharedSQLiteStatement clearAdapter;

    public GlobalConfigDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<GlobalConfig>(database){

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the row id, and any
                // other id is stored as given. ABORT makes a clash with an existing id fail the
                // statement.
                return "INSERT OR ABORT INTO `global_config` (`id`,`result`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GlobalConfig config) {
                supportSQLiteStatement.bindLong(1, config.getId());
                String string = GlobalConfigDao.this.converter.fromMap(config.getResult());
                // A null result from the converter is bound as SQL NULL instead of being passed to
                // bindString.
                if (string == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                }
                supportSQLiteStatement.bindString(2, string);
            }
        };
        this.replaceAdapter = new EntityInsertionAdapter<GlobalConfig>(database){

            @Override
            public String createQuery() {
                // Binds the same way as the abort insert, but an existing row with the same id is
                // replaced. Writing id 5 twice leaves one row holding the second map.
                return "INSERT OR REPLACE INTO `global_config` (`id`,`result`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GlobalConfig config) {
                supportSQLiteStatement.bindLong(1, config.getId());
                String string = GlobalConfigDao.this.converter.fromMap(config.getResult());
                if (string == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                }
                supportSQLiteStatement.bindString(2, string);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GlobalConfig>(database){

            @Override
            public String createQuery() {
                return "DELETE FROM `global_config` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GlobalConfig config) {
                supportSQLiteStatement.bindLong(1, config.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<GlobalConfig>(database){

            @Override
            public String createQuery() {
                // The id is bound twice, once as the new value and once in the WHERE clause, so
                // the matched row keeps its id.
                return "UPDATE OR ABORT `global_config` SET `id` = ?,`result` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GlobalConfig config) {
                supportSQLiteStatement.bindLong(1, config.getId());
                String string = GlobalConfigDao.this.converter.fromMap(config.getResult());
                if (string == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, string);
                }
                // Parameter 3 is the WHERE id and must match parameter 1.
                supportSQLiteStatement.bindLong(3, config.getId());
            }

        };
        this.clearAdapter = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                // Takes no parameters and removes every row in the table.
                return "DELETE FROM global_config";
            }
        };
    }

    /**
     * No type converters need to be supplied from outside, because MapConverter is created inside
     * this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<GlobalConfig> observeConfig() {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM global_config", 0);
        // The callable re-runs on each change to global_config. The false argument marks the query
        // as not running inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"global_config"}, false, new Callable<GlobalConfig>(){

            // The same query object is reused on every re-run and is released only when this
            // callable is finalized.
            protected void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public GlobalConfig call() throws Exception {
                Cursor cursor = DBUtil.query(GlobalConfigDao.this.database, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
                    GlobalConfig config = null;
                    // Only the first row is read, and an empty table yields null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String string = cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex);
                        config = new GlobalConfig(id, GlobalConfigDao.this.converter.toMap(string));
                    }
                    return config;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public GlobalConfig getConfig() {
        GlobalConfig config;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM global_config", 0);
        // This call blocks, so Room checks that it is not running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
            config = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String string = cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex);
                config = new GlobalConfig(id, this.converter.toMap(string));
            }
            return config;
        }
        finally {
            cursor.close();
            // Unlike in observeConfig, the query is released right after its single use.
            roomSQLiteQuery.release();
        }
    }

    @Override
    public long insert(GlobalConfig config) {
        this.database.assertNotSuspendingTransaction();
        // If setTransactionSuccessful is not reached, endTransaction in the finally block ends the
        // transaction without committing it.
        this.database.beginTransaction();
        try {
            // Returns the row id that was stored, which is one SQLite assigned when config.getId()
            // was 0.
            long id = this.replaceAdapter.insertAndReturnId(config);
            this.database.setTransactionSuccessful();
            return id;
        }
        finally {
            this.database.endTransaction();
        }
    }

}
