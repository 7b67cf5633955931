/*
 * Room DAO implementation for a Participants table with four text columns. Two statement adapters
 * bind a Participant's fields to SQL parameters. insert runs as a suspending call inside its own
 * transaction, and update runs as a blocking call in a transaction. upsert wraps the interface's
 * default upsert logic in one database transaction.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ParticipantDaoImpl implements ParticipantDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Participant> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Participant> updateAdapter;

  public ParticipantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Participant>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, a row whose id already exists is left unchanged, and
        // insertAndReturnId then yields -1 instead of throwing.
        return "INSERT OR IGNORE INTO `Participants` (`id`,`firstName`,`lastName`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Participant entity) {
        // Each nullable field binds SQL NULL, because bindString rejects null. Parameter indexes 1
        // to 4 follow the column order in the query.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Participant>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict. The id is bound twice: as
        // the new value at parameter 1 and as the WHERE key at parameter 5.
        return "UPDATE OR ABORT `Participants` SET `id` = ?,`firstName` = ?,`lastName` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Participant entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        // Parameter 5 selects the row by the entity's current id. A null id binds NULL, and "id =
        // NULL" matches no row, so nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  /**
   * No type converters are needed because every column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final Participant user, final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default upsert inside one transaction, so whatever it
    // does commits or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ParticipantDao.DefaultImpls.upsert(ParticipantDaoImpl.this, user, __cont), $completion);
  }

  @Override
  public Object insert(final Participant user, final Continuation<? super Long> $completion) {
    // The true flag runs the callable in a transaction context. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final Participant user) {
    // Throws if called from within a suspending transaction, because this blocking call cannot
    // share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(user);
      // Reached only when handle returns normally; otherwise endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
