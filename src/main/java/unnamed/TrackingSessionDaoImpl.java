/*
 * Persists tracking sessions in the tracking_sessions table through Room, looked up and deleted by
 * tripId. The constructor builds three statement adapters that bind an entity's twelve fields to
 * SQL parameters. insert, delete and update each run one adapter inside a write transaction via
 * CoroutinesRoom.execute, which takes the Kotlin continuation so the caller suspends until the
 * work ends. getByTripId maps the first matching row back into an entity, or returns null when no
 * row matches. Nullable strings and doubles map to SQL NULL, and the background-permission flag is
 * stored as 1 or 0.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All operations share the one database passed in, and the three adapters are built once and
 * reused on every call.
 */
public final class TrackingSessionDaoImpl implements  TrackingSessionDao{
    private final RoomDatabase database;
    /**
     * INSERT OR REPLACE: in SQLite, a row that clashes on a unique or primary-key constraint is
     * deleted and replaced instead of raising an error.
     */
    private final EntityInsertionAdapter<TrackingSessionEntity> insertionAdapter;
    /**
     * Deletes by tripId alone; the entity's other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<TrackingSessionEntity> deletionAdapter;
    /**
     * UPDATE OR ABORT: in SQLite, a constraint violation aborts the statement and surfaces as an
     * exception.
     */
    private final EntityDeletionOrUpdateAdapter<TrackingSessionEntity> updateAdapter;

    public TrackingSessionDaoImpl(RoomDatabase databaseTransaction) {
        this.database = databaseTransaction;
        this.insertionAdapter = new EntityInsertionAdapter<TrackingSessionEntity>(databaseTransaction) {

            @Override
            public String createQuery() {
                // The column order here fixes the parameter indexes used in bind: 1 is tripId and
                // 12 is hasBackgroundPermission.
                return "INSERT OR REPLACE INTO `tracking_sessions` (`tripId`,`userType`,`pointReceive`,`pointSent`,`currentLocationReceiveLat`,`currentLocationReceiveLng`,`airDistance`,`startTime`,`endTime`,`ridersTripId`,`driverTripId`,`hasBackgroundPermission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingSessionEntity value) {
                // Parameter indexes are 1-based. Each nullable field binds NULL explicitly,
                // because a parameter left unbound would keep whatever value the reused statement
                // held before.
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripId());
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserType());
                }
                // The point counts are stored as SQLite integers and read back with getInt in
                // getByTripId.
                stmt.bindLong(3, (long) value.getPointReceive());
                stmt.bindLong(4, (long) value.getPointSent());
                // The coordinates are boxed Doubles, so a missing location is stored as NULL
                // rather than 0.0 and reads back as null.
                if (value.getCurrentLocationReceiveLat() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getCurrentLocationReceiveLat());
                }
                if (value.getCurrentLocationReceiveLng() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getCurrentLocationReceiveLng());
                }
                // airDistance has no null check, so it is always written as a number.
                stmt.bindDouble(7, value.getAirDistance());
                // Start and end times are stored as the strings the entity holds, with no parsing
                // or format change.
                if (value.getStartTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndTime());
                }
                if (value.getRidersTripId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRidersTripId());
                }
                if (value.getDriverTripId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDriverTripId());
                }
                // Stores true as 1 and false as 0; getByTripId reads any nonzero value as true.
                stmt.bindLong(12, value.getHasBackgroundPermission() ? 1 : 0);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TrackingSessionEntity>(databaseTransaction) {

            @Override
            public String createQuery() {
                return "DELETE FROM `tracking_sessions` WHERE `tripId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingSessionEntity value) {
                // A null tripId binds NULL, and in SQL `tripId` = NULL is never true, so such a
                // delete removes no row.
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TrackingSessionEntity>(databaseTransaction) {
            @Override
            public String createQuery() {
                // tripId appears both in SET and in WHERE; bind gives both the same value, so the
                // key column is rewritten to what it already holds.
                return "UPDATE OR ABORT `tracking_sessions` SET `tripId` = ?,`userType` = ?,`pointReceive` = ?,`pointSent` = ?,`currentLocationReceiveLat` = ?,`currentLocationReceiveLng` = ?,`airDistance` = ?,`startTime` = ?,`endTime` = ?,`ridersTripId` = ?,`driverTripId` = ?,`hasBackgroundPermission` = ? WHERE `tripId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingSessionEntity value) {
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripId());
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserType());
                }
                stmt.bindLong(3, (long) value.getPointReceive());
                stmt.bindLong(4, (long) value.getPointSent());
                if (value.getCurrentLocationReceiveLat() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getCurrentLocationReceiveLat());
                }
                if (value.getCurrentLocationReceiveLng() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getCurrentLocationReceiveLng());
                }
                stmt.bindDouble(7, value.getAirDistance());
                if (value.getStartTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndTime());
                }
                if (value.getRidersTripId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRidersTripId());
                }
                if (value.getDriverTripId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDriverTripId());
                }
                stmt.bindLong(12, value.getHasBackgroundPermission() ? 1 : 0);
                // Parameter 13 fills the WHERE clause with the entity's own tripId, which selects
                // the row to overwrite. A null tripId matches no row, as in delete.
                if (value.getTripId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTripId());
                }
            }
        };
    }

    /**
     * Empty: every column binds through the statement's string, long or double methods, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Passing true asks CoroutinesRoom to run the callable as a write. The returned Object follows
     * the Kotlin suspend convention seen from Java: it is either the result or a suspension
     * marker.
     */
    @Override
    public Object insert(final TrackingSessionEntity session, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful runs only after insert returns. If insert throws,
                // endTransaction in finally rolls the insert back.
                TrackingSessionDaoImpl.this.database.beginTransaction();
                try {
                    TrackingSessionDaoImpl.this.insertionAdapter.insert(session);
                    TrackingSessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on every path; leaving it open would keep the database
                    // locked for later calls.
                    TrackingSessionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final TrackingSessionEntity session, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TrackingSessionDaoImpl.this.database.beginTransaction();
                try {
                    // handle's affected-row count is discarded, so deleting a session that is not
                    // stored completes without error.
                    TrackingSessionDaoImpl.this.deletionAdapter.handle(session);
                    TrackingSessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TrackingSessionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final TrackingSessionEntity session, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TrackingSessionDaoImpl.this.database.beginTransaction();
                try {
                    // As with delete, an update that matches no row completes without error.
                    TrackingSessionDaoImpl.this.updateAdapter.handle(session);
                    TrackingSessionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TrackingSessionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByTripId(String tripId, Continuation<? super TrackingSessionEntity> continuation) {
        // Acquires a pooled query with one argument slot. It must be released after use, which the
        // finally block below does.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tracking_sessions WHERE tripId = ?", 1);
        // A null tripId binds NULL, which matches no row, so the lookup then yields null.
        if (tripId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, tripId);
        }
        // false marks a read-only query. The cancellation signal lets coroutine cancellation
        // interrupt the query while it runs.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<TrackingSessionEntity>() {
            @Override
            public TrackingSessionEntity call() throws Exception {
                TrackingSessionEntity trackingSessionEntity;
                Cursor c = DBUtil.query(TrackingSessionDaoImpl.this.database, acquire, false, null);
                try {
                    // Each column index is looked up by name, and a missing column throws, so
                    // these names must match the table's schema.
                    int tripIdIndex = CursorUtil.getColumnIndexOrThrow(c, "tripId");
                    int userTypeIndex = CursorUtil.getColumnIndexOrThrow(c, "userType");
                    int pointReceiveIndex = CursorUtil.getColumnIndexOrThrow(c, "pointReceive");
                    int pointSentIndex = CursorUtil.getColumnIndexOrThrow(c, "pointSent");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(c, "currentLocationReceiveLat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(c, "currentLocationReceiveLng");
                    int airDistanceIndex = CursorUtil.getColumnIndexOrThrow(c, "airDistance");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "endTime");
                    int ridersTripIdIndex = CursorUtil.getColumnIndexOrThrow(c, "ridersTripId");
                    int driverTripIdIndex = CursorUtil.getColumnIndexOrThrow(c, "driverTripId");
                    int backgroundPermissionIndex = CursorUtil.getColumnIndexOrThrow(c, "hasBackgroundPermission");
                    // Only the first row is mapped; any further rows the cursor holds are ignored.
                    if (c.moveToFirst()) {
                        // Constructor arguments follow the table's column order. Nullable columns
                        // turn SQL NULL into null, and the flag becomes true for any nonzero
                        // value, for example 1 → true and 0 → false.
                        trackingSessionEntity = new TrackingSessionEntity(c.isNull(tripIdIndex) ? null : c.getString(tripIdIndex), c.isNull(userTypeIndex) ? null : c.getString(userTypeIndex), c.getInt(pointReceiveIndex), c.getInt(pointSentIndex), c.isNull(latIndex) ? null : Double.valueOf(c.getDouble(latIndex)), c.isNull(lngIndex) ? null : Double.valueOf(c.getDouble(lngIndex)), c.getDouble(airDistanceIndex), c.isNull(startTimeIndex) ? null : c.getString(startTimeIndex), c.isNull(endTimeIndex) ? null : c.getString(endTimeIndex), c.isNull(ridersTripIdIndex) ? null : c.getString(ridersTripIdIndex), c.isNull(driverTripIdIndex) ? null : c.getString(driverTripIdIndex), c.getInt(backgroundPermissionIndex) != 0);
                    } else {
                        trackingSessionEntity = null;
                    }
                    return trackingSessionEntity;
                } finally {
                    // Runs even if mapping throws: the cursor is closed first, then the query is
                    // released back to its pool.
                    c.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
