/*
 * Room DAO that stores company-list responses in the work_email_config table. insert writes a row
 * through an EntityInsertionAdapter inside a transaction, using Converter2 to turn the company
 * list into JSON. getConfig returns LiveData that re-runs its query whenever the table is
 * invalidated and rebuilds a response from the first row.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkEmailConfigDaoImpl implements WorkEmailConfigDao {
  private final RoomDatabase database;

  private final Converter2 converter = new Converter2();

  private final EntityInsertionAdapter<CompanyListResponse> insertionAdapter;

  public WorkEmailConfigDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CompanyListResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL instead of 0. OR REPLACE overwrites any row whose key
        // conflicts, so id 5 replaces an existing row 5.
        return "INSERT OR REPLACE INTO `work_email_config` (`id`,`result`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyListResponse value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = converter.toJson(value.getResult());
        // A null JSON string is stored as SQL NULL, and the isNull branch in getConfig passes null
        // back to fromJson.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final CompanyListResponse response) {
    // The assert throws when the call runs inside a suspending transaction. Because endTransaction
    // is in finally, the work is committed only if setTransactionSuccessful was reached.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(response);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<CompanyListResponse> getConfig() {
    final String _sql = "SELECT * FROM work_email_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs this Callable each time the work_email_config table changes while the
    // LiveData is observed.
    return database.getInvalidationTracker().createLiveData(new String[]{"work_email_config"}, false, new Callable<CompanyListResponse>() {
      @Override
      public CompanyListResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final CompanyListResponse _result;
          // Only the first row is read, and an empty table yields null, so observers receive null
          // in that case.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResult);
            }
            final ArrayList<Company> _tmpResult = converter.fromJson(_tmp);
            _result = new CompanyListResponse(_tmpId,_tmpResult);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run of call shares this statement, so it is released only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }
}
