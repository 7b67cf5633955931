/*
 * Implements ChatMessageDao on top of a RoomDatabase. Three reusable statement adapters bind the
 * eight ChatMessage columns: one for insert-or-replace, one for insert-or-ignore, and one for an
 * update keyed by chatId. The suspend writes run their adapter through CoroutinesRoom.execute
 * inside an explicit transaction, while upsert and upsertAll defer to the interface's default
 * logic inside withTransaction. Two LiveData queries join ChatMessages to Participants and re-run
 * when either table changes. Two blocking lookups fetch a single message by chatId.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDaoImpl implements ChatMessageDao {
  // Database that every statement, query and transaction in this class goes through.
  private final RoomDatabase __db;
  
  // Insert adapter whose OR REPLACE clause removes a row that conflicts on a unique key and writes
  // the new one in its place.
  private final EntityInsertionAdapter<ChatMessage> __insertAdapter;
  
  // Same columns as __insertAdapter, but on a conflict the existing row is kept and the new one is
  // skipped.
  private final EntityInsertionAdapter<ChatMessage> __insertIgnoreAdapter;
  
  // Rewrites all eight columns of the row whose chatId equals the message's own chatId. OR ABORT
  // fails the statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapter;
  
      
  // All three adapters are built once here and are reused by every write call.
  public ChatMessageDaoImpl(RoomDatabase __db) {
      this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter<ChatMessage>(__db) {
        @Override
        @NonNull
        public String createQuery() {
          // The placeholder order is the bind order below: 1 chatId, 2 message, 3 clientKey, 4
          // updatedAt, 5 senderId, 6 receiverId, 7 pending, 8 sessionId. Adding a column means
          // changing this list and every bind index together.
          return "INSERT OR REPLACE INTO `ChatMessages` (`chatId`,`message`,`clientKey`,`updatedAt`,`senderId`,`receiverId`,`pending`,`sessionId`) VALUES (?,?,?,?,?,?,?,?)";
        }
  
        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatMessage value) {
          // Each nullable property binds SQL NULL when it is null, otherwise its value at the
          // matching index.
          if (value.getChatId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, value.getChatId());
          }
          if (value.getMessage() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, value.getMessage());
          }
          if (value.getClientKey() == null) {
            statement.bindNull(3);
          } else {
            // clientKey is bound as an integer, while every other non-flag property is bound as
            // text.
            statement.bindLong(3, value.getClientKey());
          }
          if (value.getUpdatedAt() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, value.getUpdatedAt());
          }
          if (value.getSenderId() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, value.getSenderId());
          }
          if (value.getReceiverId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, value.getReceiverId());
          }
          // The nullable Boolean pending is stored as an integer: true gives 1, false gives 0,
          // null gives NULL. The read paths reverse this, treating any non-zero value as true.
          final Integer _tmp;
          if (value.getPending() == null) {
            _tmp = null;
          } else {
            _tmp = value.getPending() ? 1 : 0;
          }
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp);
          }
          if (value.getSessionId() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, value.getSessionId());
          }
        }
      };
    this.__insertIgnoreAdapter = new EntityInsertionAdapter<ChatMessage>(__db) {
        @Override
        @NonNull
        public String createQuery() {
          // Same column list and bind indexes as the replace adapter; the two must stay in step.
          return "INSERT OR IGNORE INTO `ChatMessages` (`chatId`,`message`,`clientKey`,`updatedAt`,`senderId`,`receiverId`,`pending`,`sessionId`) VALUES (?,?,?,?,?,?,?,?)";
        }
  
        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatMessage value) {
          if (value.getChatId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, value.getChatId());
          }
          if (value.getMessage() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, value.getMessage());
          }
          if (value.getClientKey() == null) {
            statement.bindNull(3);
          } else {
            statement.bindLong(3, value.getClientKey());
          }
          if (value.getUpdatedAt() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, value.getUpdatedAt());
          }
          if (value.getSenderId() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, value.getSenderId());
          }
          if (value.getReceiverId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, value.getReceiverId());
          }
          final Integer _tmp;
          if (value.getPending() == null) {
            _tmp = null;
          } else {
            _tmp = value.getPending() ? 1 : 0;
          }
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp);
          }
          if (value.getSessionId() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, value.getSessionId());
          }
        }
      };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
        @Override
        @NonNull
        public String createQuery() {
          // The ninth placeholder is the WHERE key. Because it is bound from the same chatId as
          // the first placeholder, this statement can change every other column but never moves a
          // row to a different chatId.
          return "UPDATE OR ABORT `ChatMessages` SET `chatId` = ?,`message` = ?,`clientKey` = ?,`updatedAt` = ?,`senderId` = ?,`receiverId` = ?,`pending` = ?,`sessionId` = ? WHERE `chatId` = ?";
        }
  
        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatMessage value) {
          if (value.getChatId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, value.getChatId());
          }
          if (value.getMessage() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, value.getMessage());
          }
          if (value.getClientKey() == null) {
            statement.bindNull(3);
          } else {
            statement.bindLong(3, value.getClientKey());
          }
          if (value.getUpdatedAt() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, value.getUpdatedAt());
          }
          if (value.getSenderId() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, value.getSenderId());
          }
          if (value.getReceiverId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, value.getReceiverId());
          }
          final Integer _tmp;
          if (value.getPending() == null) {
            _tmp = null;
          } else {
            _tmp = value.getPending() ? 1 : 0;
          }
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp);
          }
          if (value.getSessionId() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, value.getSessionId());
          }
          // Index 9 feeds the WHERE clause. A null chatId binds NULL, and "chatId = NULL" matches
          // no row, so nothing is updated.
          if (value.getChatId() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, value.getChatId());
          }
        }
      };
  }
  
  // Returns an empty list because every column maps directly to text or an integer, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  
  @Override
  public Object upsert(final ChatMessage chatMessage, Continuation<? super Unit> continuation) {
    // Runs the interface's default upsert inside withTransaction, so all the reads and writes that
    // default makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(this.__db, (transactionContinuation) ->
    ChatMessageDao.DefaultImpls.upsert(this, chatMessage, transactionContinuation), continuation);
  }

  @Override
  public Object upsertAll(final List<? extends ChatMessage> chatMessages,
      Continuation<? super Unit> continuation) {
    // List form of upsert: the whole batch shares one transaction.
    return RoomDatabaseKt.withTransaction(this.__db, (transactionContinuation) ->
    ChatMessageDao.DefaultImpls.upsertAll(this, chatMessages, transactionContinuation), continuation);
  }

  @Override
  public Object insert(final ChatMessage chatMessage, Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute, with its transaction flag set, runs the Callable on Room's executor
    // and suspends the caller until the Callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and the endTransaction in the
        // finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertAdapter.insert(chatMessage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  
  @Override
  public Object update(final ChatMessage chatMessage, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but the count is dropped here, so an update
          // that matches no row completes without error.
          __updateAdapter.handle(chatMessage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  
  // Blocking write that runs on the calling thread, unlike the suspend writes.
  // assertNotSuspendingTransaction rejects a call made while a withTransaction block is open.
  @Override
  public void updateAll(final List<? extends ChatMessage> chatMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so if any update throws, none of the list is kept.
      __updateAdapter.handleMultiple(chatMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Object insertIgnore(final ChatMessage messages,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when OR IGNORE skipped the row because it conflicted with
          // an existing one.
          long _result = __insertIgnoreAdapter.insertAndReturnId(messages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  
  @Override
  public Object insertIgnoreAll(final List<? extends ChatMessage> messages,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in the input list's order, with -1 for each skipped message; an
          // empty input gives an empty list.
          List<Long> _result = __insertIgnoreAdapter.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  
  @Override
  public LiveData<List<ChatMessageWithParticipant>> getMessagesForUser(final String userName) {
    // Matches messages where the user is the sender or the receiver, drops those with a null
    // receiverId, and lists the latest updatedAt first. The LEFT JOIN takes the participant
    // columns from the Participants row whose id equals senderId. A message with no such row still
    // appears, with null name and image.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            CM.chatId, CM.message, CM.clientKey, CM.updatedAt, CM.senderId, CM.receiverId, \n"
            + "            CM.pending, CM.sessionId,\n"
            + "            R.firstName AS receiverFirstName, R.lastName AS receiverLastName, R.image AS receiverImage\n"
            + "        FROM ChatMessages CM\n"
            + "        LEFT JOIN Participants R ON CM.senderId = R.id\n"
            + "        WHERE (CM.receiverId = ? OR CM.senderId = ?)\n"
            + "        AND CM.receiverId IS NOT NULL\n"
            + "        ORDER BY CM.updatedAt DESC\n"
            + "    ";
    // Both placeholders take userName: the first is compared with receiverId, the second with
    // senderId. A null userName binds NULL to both, and a comparison with NULL never matches, so
    // the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    // The LiveData re-runs the Callable whenever ChatMessages or Participants change, and false
    // means the query isn't wrapped in a transaction. The same _statement serves every re-run, so
    // it is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ChatMessages","Participants"}, false, new Callable<List<ChatMessageWithParticipant>>() {
      @Override
      @Nullable
      public List<ChatMessageWithParticipant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position 0 to 10 in SELECT order, so reordering the SELECT list
          // breaks these reads unless the indexes change with it.
          List<ChatMessageWithParticipant> _result = new ArrayList<ChatMessageWithParticipant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpChatId;
            if (_cursor.isNull(0)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(0);
            }
            final String _tmpMessage;
            if (_cursor.isNull(1)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(1);
            }
            final Long _tmpClientKey;
            if (_cursor.isNull(2)) {
              _tmpClientKey = null;
            } else {
              _tmpClientKey = _cursor.getLong(2);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(3)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(3);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(4)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(4);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(5)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(5);
            }
            // The pending column is read as an integer and turned back into a Boolean, with NULL
            // staying null.
            final Integer _tmp;
            if (_cursor.isNull(6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(6);
            }
            final Boolean _tmpPending;
            if (_tmp == null) {
              _tmpPending = null;
            } else {
              _tmpPending = _tmp != 0;
            }
            final String _tmpSessionId;
            if (_cursor.isNull(7)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(7);
            }
            final String _tmpReceiverFirstName;
            if (_cursor.isNull(8)) {
              _tmpReceiverFirstName = null;
            } else {
              _tmpReceiverFirstName = _cursor.getString(8);
            }
            final String _tmpReceiverLastName;
            if (_cursor.isNull(9)) {
              _tmpReceiverLastName = null;
            } else {
              _tmpReceiverLastName = _cursor.getString(9);
            }
            final String _tmpReceiverImage;
            if (_cursor.isNull(10)) {
              _tmpReceiverImage = null;
            } else {
              _tmpReceiverImage = _cursor.getString(10);
            }
            // The constructor arguments follow the SELECT order: eight message columns, then the
            // three participant columns.
            _result.add(new ChatMessageWithParticipant(_tmpChatId,_tmpMessage,_tmpClientKey,_tmpUpdatedAt,_tmpSenderId,_tmpReceiverId,_tmpPending,_tmpSessionId,_tmpReceiverFirstName,_tmpReceiverLastName,_tmpReceiverImage));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the Callable is garbage collected, because
        // the LiveData may query again at any time until then.
        _statement.release();
      }
    });
  }
  
  @Override
  public LiveData<List<ChatMessageWithParticipant>> getMessagesBySessionId(final String sessionId) {
    // The "? IS NOT NULL" guard makes a null sessionId return an empty list; for a non-null value
    // the filter is on sessionId alone, newest first, with the same sender join as
    // getMessagesForUser.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            CM.chatId, CM.message, CM.clientKey, CM.updatedAt, CM.senderId, CM.receiverId, \n"
            + "            CM.pending, CM.sessionId,\n"
            + "            R.firstName AS receiverFirstName, R.lastName AS receiverLastName, R.image AS receiverImage\n"
            + "        FROM ChatMessages CM\n"
            + "        LEFT JOIN Participants R ON CM.senderId = R.id \n"
            + "        WHERE (? IS NOT NULL AND CM.sessionId = ?)\n"
            + "        ORDER BY CM.updatedAt DESC\n"
            + "    ";
    // Both placeholders take sessionId: the first feeds the null guard, the second the equality
    // test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // Re-runs on changes to either table and reads the columns by position, exactly as in
    // getMessagesForUser.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ChatMessages","Participants"}, false, new Callable<List<ChatMessageWithParticipant>>() {
      @Override
      @Nullable
      public List<ChatMessageWithParticipant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          List<ChatMessageWithParticipant> _result = new ArrayList<ChatMessageWithParticipant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpChatId;
            if (_cursor.isNull(0)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(0);
            }
            final String _tmpMessage;
            if (_cursor.isNull(1)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(1);
            }
            final Long _tmpClientKey;
            if (_cursor.isNull(2)) {
              _tmpClientKey = null;
            } else {
              _tmpClientKey = _cursor.getLong(2);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(3)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(3);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(4)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(4);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(5)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(5);
            }
            final Integer _tmp;
            if (_cursor.isNull(6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(6);
            }
            final Boolean _tmpPending;
            if (_tmp == null) {
              _tmpPending = null;
            } else {
              _tmpPending = _tmp != 0;
            }
            final String _tmpSessionId;
            if (_cursor.isNull(7)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(7);
            }
            final String _tmpReceiverFirstName;
            if (_cursor.isNull(8)) {
              _tmpReceiverFirstName = null;
            } else {
              _tmpReceiverFirstName = _cursor.getString(8);
            }
            final String _tmpReceiverLastName;
            if (_cursor.isNull(9)) {
              _tmpReceiverLastName = null;
            } else {
              _tmpReceiverLastName = _cursor.getString(9);
            }
            final String _tmpReceiverImage;
            if (_cursor.isNull(10)) {
              _tmpReceiverImage = null;
            } else {
              _tmpReceiverImage = _cursor.getString(10);
            }
            _result.add(new ChatMessageWithParticipant(_tmpChatId,_tmpMessage,_tmpClientKey,_tmpUpdatedAt,_tmpSenderId,_tmpReceiverId,_tmpPending,_tmpSessionId,_tmpReceiverFirstName,_tmpReceiverLastName,_tmpReceiverImage));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  
  @Override
  public ChatMessage getMessageByChatId(final String chatId) {
    // SELECT * returns the table's own columns, so they are located by name below rather than by
    // position.
    final String _sql = "SELECT * from ChatMessages WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Blocking query that runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the result lacks any of these eight columns.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfClientKey = CursorUtil.getColumnIndexOrThrow(_cursor, "clientKey");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final ChatMessage _result;
      // Only the first row is read; if no row has this chatId, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final Long _tmpClientKey;
        if (_cursor.isNull(_cursorIndexOfClientKey)) {
          _tmpClientKey = null;
        } else {
          _tmpClientKey = _cursor.getLong(_cursorIndexOfClientKey);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPending);
        }
        final Boolean _tmpPending;
        if (_tmp == null) {
          _tmpPending = null;
        } else {
          _tmpPending = _tmp != 0;
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result = new ChatMessage(_tmpChatId,_tmpMessage,_tmpClientKey,_tmpUpdatedAt,_tmpSenderId,_tmpReceiverId,_tmpPending,_tmpSessionId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This query runs only once, so the finally block closes the cursor and returns the
      // statement to the pool right away, unlike the LiveData queries.
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public ChatMessageWithParticipant getMessageWithParticipant(final String chatId) {
    // Fetches one message by chatId together with the sender's participant fields, using the same
    // columns and LEFT JOIN as the list queries.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            CM.chatId, CM.message, CM.clientKey, CM.updatedAt, CM.senderId, CM.receiverId, \n"
            + "            CM.pending, CM.sessionId,\n"
            + "            R.firstName AS receiverFirstName, R.lastName AS receiverLastName, R.image AS receiverImage\n"
            + "        FROM ChatMessages CM\n"
            + "        LEFT JOIN Participants R ON CM.senderId = R.id\n"
            + "        WHERE \n"
            + "            cm.chatId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Blocking, like getMessageByChatId.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatMessageWithParticipant _result;
      // Reads positions 0 to 10 as in the list queries; returns null when no row matches, and
      // ignores any rows after the first.
      if(_cursor.moveToFirst()) {
        final String _tmpChatId;
        if (_cursor.isNull(0)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(0);
        }
        final String _tmpMessage;
        if (_cursor.isNull(1)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(1);
        }
        final Long _tmpClientKey;
        if (_cursor.isNull(2)) {
          _tmpClientKey = null;
        } else {
          _tmpClientKey = _cursor.getLong(2);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(3)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(3);
        }
        final String _tmpSenderId;
        if (_cursor.isNull(4)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(4);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(5)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(5);
        }
        final Integer _tmp;
        if (_cursor.isNull(6)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(6);
        }
        final Boolean _tmpPending;
        if (_tmp == null) {
          _tmpPending = null;
        } else {
          _tmpPending = _tmp != 0;
        }
        final String _tmpSessionId;
        if (_cursor.isNull(7)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(7);
        }
        final String _tmpReceiverFirstName;
        if (_cursor.isNull(8)) {
          _tmpReceiverFirstName = null;
        } else {
          _tmpReceiverFirstName = _cursor.getString(8);
        }
        final String _tmpReceiverLastName;
        if (_cursor.isNull(9)) {
          _tmpReceiverLastName = null;
        } else {
          _tmpReceiverLastName = _cursor.getString(9);
        }
        final String _tmpReceiverImage;
        if (_cursor.isNull(10)) {
          _tmpReceiverImage = null;
        } else {
          _tmpReceiverImage = _cursor.getString(10);
        }
        _result = new ChatMessageWithParticipant(_tmpChatId,_tmpMessage,_tmpClientKey,_tmpUpdatedAt,_tmpSenderId,_tmpReceiverId,_tmpPending,_tmpSessionId,_tmpReceiverFirstName,_tmpReceiverLastName,_tmpReceiverImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the statement released on every path, including when a read
      // throws.
      _statement.release();
    }
  }
}
