/*
 * Keeps chat messages in the ChatMessageBean table of a Room database and reads them back,
 * implementing the ChatDao interface. Writes go through adapters and shared statements built once
 * in the constructor. Each write runs inside a begin, mark-successful, end transaction, so a
 * statement that throws leaves nothing written. Reads bind their arguments to a pooled
 * RoomSQLiteQuery, walk the cursor and copy all fourteen columns into new ChatMessageBean objects,
 * closing the cursor and releasing the query in finally blocks. One MessageConverter turns the
 * data and status fields into column values and back. Methods that take lists expand an IN clause
 * to one placeholder per item.
 */
package zone.gardazo.gardazo.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zone.gardazo.gardazo.chat.model.ChatMessageBean;

/**
 * Each instance is tied to one RoomDatabase. The three write adapters and the three fixed-text
 * statements live in fields and are reused across calls. Every read, and every write whose SQL
 * depends on a list size, builds its statement per call. Every method blocks the calling thread
 * until its database work is done, and none keeps state between calls apart from those cached
 * statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // The database behind every call. It opens and ends the transactions, compiles the list-sized
  // statements and runs the read queries.
  private final RoomDatabase __db;

  // Insert adapter with OR ABORT conflict handling, used by both insert methods that take beans. A
  // row that breaks a table constraint makes the statement throw, and the surrounding transaction
  // then rolls back.
  private final EntityInsertionAdapter<ChatMessageBean> __insertionAdapterOfChatMessageBean;

  // Insert adapter with OR REPLACE conflict handling, used only by insertOrUpdate. Its binding is
  // the same as the OR ABORT adapter's, so only the conflict rule differs between the two.
  private final EntityInsertionAdapter<ChatMessageBean> __insertionAdapterOfChatMessageBean_1;

  // One converter shared by all three adapters and every row mapper. Its fromData and fromStatus
  // feed the writes, and its toData and toStatus rebuild beans on the reads. A bean therefore
  // comes back from a write and a read unchanged only if each of these pairs undoes the other.
  private final MessageConverter __messageConverter = new MessageConverter();

  // Update adapter that rewrites every column of the row whose id equals the bean's id. Both
  // update methods use it.
  private final EntityDeletionOrUpdateAdapter<ChatMessageBean> __updateAdapterOfChatMessageBean;

  // Shared statement that inserts a row with only uid and msg_uuid filled in. insert(String,
  // String) uses it.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Shared statement for delete(String, String). Its IN list has exactly one placeholder, so it
  // removes the rows of one uid that match a single msg_uuid value.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement for clear, which removes every row of one uid.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds all adapters and shared statements up front. No SQL is compiled here: each of them asks
  // createQuery for its text only when a statement is first acquired. A malformed query would
  // therefore fail on first use, not at construction.
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageBean = new EntityInsertionAdapter<ChatMessageBean>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so a bean with id 0 inserts NULL into id and any other
        // id is inserted as given. Columns and placeholders are matched by position. The column
        // list, the fourteen placeholders and the bind indexes below must stay in the same order.
        return "INSERT OR ABORT INTO `ChatMessageBean` (`id`,`msg_uuid`,`msg_id`,`send_id`,`recv_id`,`send_time`,`create_time`,`order_time`,`msg_type`,`content`,`data`,`status`,`is_revoke`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the bean into the fourteen placeholders in column order. Each String field gets an
      // explicit null check because bindString does not accept null; bindNull stores SQL NULL in
      // its place.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageBean value) {
        // Index 1 feeds nullif, so a 0 bound here means the bean has no id yet.
        stmt.bindLong(1, value.getId());
        // msg_uuid may be null. The row then stores NULL, which no msg_uuid = ? lookup and no
        // msg_uuid IN delete can ever match.
        if (value.getMsg_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsg_uuid());
        }
        if (value.getMsg_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsg_id());
        }
        // send_id and recv_id are the two sides of a conversation. The paired send/recv filters in
        // the reads compare these columns exactly, so a NULL here leaves the row out of every
        // conversation query.
        if (value.getSend_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSend_id());
        }
        if (value.getRecv_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecv_id());
        }
        // The three time fields and msg_type are bound with bindLong and have no null branch. The
        // mappers read them back with getLong and getInt.
        stmt.bindLong(6, value.getSend_time());
        stmt.bindLong(7, value.getCreate_time());
        stmt.bindLong(8, value.getOrder_time());
        stmt.bindLong(9, value.getMsg_type());
        // content is the column that queryByKeyword matches with LIKE. A NULL content never
        // matches any keyword.
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        // The converter turns the bean's data object into a string. If it returns null, the column
        // stores NULL, and reads pass that null back to toData.
        final String _tmp = __messageConverter.fromData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // Status is stored as the integer that the converter returns; bindLong widens it.
        // queryUnread, queryBackup and queryByStatus filter on this stored integer.
        stmt.bindLong(12, __messageConverter.fromStatus(value.getStatus()));
        // is_revoke is stored as 1 for true and 0 for false. The keyword and type queries filter
        // on is_revoke = 0, and every mapper reads any nonzero value as true.
        final int _tmp_1 = value.is_revoke() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // uid is the last column. Every read except queryGardazoMessages filters on uid = ?, and
        // uid = NULL is never true in SQL, so a row stored with a null uid is left out of all of
        // those reads.
        if (value.getUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUid());
        }
      }
    };
    // Second insert adapter, the OR REPLACE variant. It reads the same converter field as the
    // first adapter.
    this.__insertionAdapterOfChatMessageBean_1 = new EntityInsertionAdapter<ChatMessageBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite first deletes any existing row that conflicts on the primary key
        // or a unique column, then inserts the new row. A bean whose id already exists therefore
        // overwrites that row instead of failing. A bean with id 0 still inserts NULL for id.
        return "INSERT OR REPLACE INTO `ChatMessageBean` (`id`,`msg_uuid`,`msg_id`,`send_id`,`recv_id`,`send_time`,`create_time`,`order_time`,`msg_type`,`content`,`data`,`status`,`is_revoke`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding matches the OR ABORT adapter field for field. Any column change has to be made in
      // all three adapters and in every row mapper, or values end up in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getMsg_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsg_uuid());
        }
        if (value.getMsg_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsg_id());
        }
        if (value.getSend_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSend_id());
        }
        if (value.getRecv_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecv_id());
        }
        // Same time and type binding as the first adapter, so both insert paths write identical
        // rows for the same bean.
        stmt.bindLong(6, value.getSend_time());
        stmt.bindLong(7, value.getCreate_time());
        stmt.bindLong(8, value.getOrder_time());
        stmt.bindLong(9, value.getMsg_type());
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        // Same conversion of data as in the first adapter, so both insert paths store identical
        // text for the same data object.
        final String _tmp = __messageConverter.fromData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindLong(12, __messageConverter.fromStatus(value.getStatus()));
        // Same 1/0 encoding of is_revoke as in the OR ABORT path.
        final int _tmp_1 = value.is_revoke() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUid());
        }
      }
    };
    // Update adapter. handle and handleMultiple each run its statement once per bean.
    this.__updateAdapterOfChatMessageBean = new EntityDeletionOrUpdateAdapter<ChatMessageBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all fourteen columns, id included, and selects the row through a fifteenth
        // placeholder in WHERE id = ?. OR ABORT makes a constraint violation throw. A bean whose
        // id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `ChatMessageBean` SET `id` = ?,`msg_uuid` = ?,`msg_id` = ?,`send_id` = ?,`recv_id` = ?,`send_time` = ?,`create_time` = ?,`order_time` = ?,`msg_type` = ?,`content` = ?,`data` = ?,`status` = ?,`is_revoke` = ?,`uid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageBean value) {
        // Indexes 1 to 14 match the insert binding, except that id is bound directly, without
        // nullif. A bean with id 0 therefore targets only a row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getMsg_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsg_uuid());
        }
        if (value.getMsg_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsg_id());
        }
        if (value.getSend_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSend_id());
        }
        if (value.getRecv_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecv_id());
        }
        stmt.bindLong(6, value.getSend_time());
        stmt.bindLong(7, value.getCreate_time());
        stmt.bindLong(8, value.getOrder_time());
        stmt.bindLong(9, value.getMsg_type());
        // content, data, status and is_revoke are rewritten from the bean like every other column.
        // An update with a partly filled bean overwrites the stored values with whatever that bean
        // holds.
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        final String _tmp = __messageConverter.fromData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindLong(12, __messageConverter.fromStatus(value.getStatus()));
        final int _tmp_1 = value.is_revoke() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUid());
        }
        // Index 15 feeds WHERE id = ? and holds the same value as index 1, so the SET never moves
        // a row to a different id.
        stmt.bindLong(15, value.getId());
      }
    };
    // Shared statement behind insert(String, String). Unlike the adapters, it binds only two
    // values.
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Columns other than uid and msg_uuid take their table defaults. A plain INSERT aborts on
        // a constraint conflict, just as OR ABORT does.
        final String _query = "INSERT INTO ChatMessageBean(uid,msg_uuid) VALUES(?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The IN list holds a single placeholder, so this matches exactly one msg_uuid value. The
        // list form of delete builds its own SQL text with one placeholder per item.
        final String _query = "DELETE FROM ChatMessageBean WHERE uid = ? AND msg_uuid in (?)";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the uid decides which rows are removed; msg_type, status and time play no part.
        final String _query = "DELETE FROM ChatMessageBean WHERE uid = ?";
        return _query;
      }
    };
  }

  // Reports no converter types that must be supplied from outside, because MessageConverter is
  // created inside this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one bean through the OR ABORT adapter in its own transaction and returns the new row
  // id. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
  // so the exception reaches the caller with nothing written.
  @Override
  public long insert(final ChatMessageBean message) {
    // Room's guard against running this blocking call from a coroutine context that inherited a
    // suspending transaction. It throws before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatMessageBean.insertAndReturnId(message);
      // Marks the transaction for commit, and endTransaction in finally then commits it. This line
      // is reached only if the insert returned normally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the commit path and the rollback path, so the transaction never stays open on
      // this thread.
      __db.endTransaction();
    }
  }

  // Inserts every bean in one transaction and returns their row ids in list order. One failing
  // bean aborts the whole batch, so either all rows are written or none are. An empty list commits
  // an empty transaction and returns an empty id list.
  @Override
  public List<Long> insert(final List<? extends ChatMessageBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once and rebinds it for each bean in list order.
      List<Long> _result = __insertionAdapterOfChatMessageBean.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the list insert, but through the OR REPLACE adapter, so a bean that collides with an
  // existing key replaces the stored row. Example: beans with ids 0 and 7, where row 7 exists. The
  // first bean inserts NULL for id; the second deletes the old row 7 and writes the new one. The
  // row ids come back in list order.
  @Override
  public List<Long> insertOrUpdate(final List<? extends ChatMessageBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Key conflicts are resolved by replacement. Any error that REPLACE does not resolve still
      // throws and rolls back every bean in the list.
      List<Long> _result = __insertionAdapterOfChatMessageBean_1.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with the bean's id inside a transaction. The affected-row count from handle
  // is dropped, so the caller cannot tell whether any row matched.
  @Override
  public void update(final ChatMessageBean message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the UPDATE once.
      __updateAdapterOfChatMessageBean.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each bean by its id in one transaction. A constraint failure on any bean rolls back
  // the updates already made for earlier beans in the list.
  @Override
  public void update(final List<? extends ChatMessageBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses one compiled statement for all beans, in list order. An empty list
      // runs nothing and commits an empty transaction.
      __updateAdapterOfChatMessageBean.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a bare row holding only uid and msg_uuid: loveId goes to uid and msgId to msg_uuid.
  // The arguments are bound before the transaction opens. release runs in finally after
  // endTransaction, so the shared statement is freed even when the insert throws.
  @Override
  public void insert(final String loveId, final String msgId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a new one if another caller holds it. Each
    // acquire must be paired with the release in finally; otherwise later callers keep compiling
    // fresh statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    int _argIndex = 1;
    // A null loveId binds NULL into uid. The resulting row can never be found by a uid = ? lookup
    // in this class.
    if (loveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loveId);
    }
    // msgId is written to the msg_uuid column at index 2.
    _argIndex = 2;
    if (msgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgId);
    }
    __db.beginTransaction();
    try {
      // The new row id returned by executeInsert is discarded; this method returns nothing.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction, so the statement is handed back only once the
      // transaction is finished.
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  // Deletes the rows of one uid whose msg_uuid is in the list. The SQL is built per call because
  // the number of placeholders follows the list size. Example: loveId 'u' and ['a', 'b'] give '...
  // WHERE uid = ? AND msg_uuid in (?,?)', with 'u' at index 1, 'a' at 2 and 'b' at 3. An empty
  // list gives 'in ()', which SQLite treats as false, so nothing is deleted.
  @Override
  public void delete(final String loveId, final List<String> uuidList) {
    __db.assertNotSuspendingTransaction();
    // appendPlaceholders writes n question marks separated by commas, so two items become '?,?'
    // and zero items add nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ChatMessageBean WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND msg_uuid in (");
    // A null list throws NullPointerException here, before any statement is compiled.
    final int _inputSize = uuidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled for this call only, because the SQL text changes with the list size and cannot be
    // shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null loveId binds NULL, and uid = NULL is never true, so the call deletes nothing.
    if (loveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    // Items are bound from index 2 onward in list order. A null item binds NULL, which no IN
    // comparison matches.
    for (String _item : uuidList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose uid equals loveId and leaves other uids alone. A null loveId deletes
  // nothing, because uid = NULL never matches.
  @Override
  public void clear(final String loveId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release pairing as the shared insert statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    if (loveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loveId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released inside finally after endTransaction, so a failing delete still frees the
      // statement.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns the row of this uid whose msg_uuid equals msgUuid and whose msg_type is below 1000, or
  // null if there is none. If several rows share that msg_uuid, ORDER BY id DESC with LIMIT 1
  // picks the one with the largest id.
  @Override
  public ChatMessageBean query(final String loveId, final String msgUuid) {
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND msg_uuid = ? order by id DESC limit 1";
    // acquire takes a pooled query object sized for two arguments. release in finally hands it
    // back; without that, the pool would keep allocating new objects.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null loveId or msgUuid binds NULL, which no = comparison matches, so the method returns
    // null.
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (msgUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgUuid);
    }
    // The guard runs after binding but before any cursor opens, so a disallowed call fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement with no in-memory copy of the cursor (false) and no
    // cancellation signal (null). The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the SELECT * result lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final ChatMessageBean _result;
      // moveToFirst is false on an empty result, which gives a null return rather than an empty
      // bean. Because of LIMIT 1, the cursor never holds more than one row.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessageBean();
        final long _tmpId;
        // id has no NULL branch; getLong yields 0 for a NULL value.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg_uuid;
        // Text columns are checked with isNull first, so a NULL column always becomes a null field
        // on the bean.
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _result.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _result.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        // Times and msg_type are read as primitives, the same way the adapters bound them.
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _result.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // The stored text, or null, goes to the converter, which rebuilds the bean's data object.
        _result.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        // The converter turns the stored integer back into the bean's status value.
        _result.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        // Any nonzero value reads as revoked and only 0 as not revoked, matching the 1/0 values
        // the adapters write.
        _tmpIs_revoke = _tmp_2 != 0;
        _result.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _result.setUid(_tmpLoveId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both sit in finally, so a throwing column
      // lookup or converter still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of this uid whose msg_id is in the list and whose msg_type is below 1000,
  // highest id first. The list values are compared with the msg_id column. Example: two ids give
  // '... AND msg_id in (?,?) order by id DESC' and an argument count of 3, with loveId at 1 and
  // the ids at 2 and 3. An empty list gives 'in ()', which matches nothing, so an empty list comes
  // back.
  @Override
  public List<ChatMessageBean> query(final String loveId, final List<String> uuidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND msg_id in (");
    // A null list throws NullPointerException before anything is acquired.
    final int _inputSize = uuidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id DESC");
    final String _sql = _stringBuilder.toString();
    // One slot for uid plus one per list item. The pooled query is sized by this count, and
    // binding past it would overflow its argument arrays.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    // Items are bound at indexes 2, 3 and so on, in list order. A null item binds NULL and matches
    // no row.
    for (String _item : uuidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same guard as the other reads, placed just before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // The list is presized to the row count, so adding rows never makes it grow.
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once. An empty cursor skips the
      // loop and returns an empty list.
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item_1;
        _item_1 = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item_1.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item_1.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item_1.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item_1.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item_1.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item_1.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item_1.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item_1.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item_1.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item_1.setUid(_tmpLoveId);
        // Rows are appended in cursor order, so the list keeps the SQL order, highest id first.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row that this uid sent to otherId with order_time in the window [todayMill,
  // tomorrowMill) and msg_type below 1000, or null if there is none. The query has LIMIT 1 and no
  // ORDER BY, so SQLite decides which of several matches comes back; only whether the result is
  // null is fixed.
  @Override
  public ChatMessageBean existTodaySend(final String loveId, final String otherId,
      final long todayMill, final long tomorrowMill) {
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND send_id = ? AND recv_id = ? AND order_time >= ? AND order_time < ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Index 1 (uid) and index 2 (send_id) both take loveId, so only rows that this uid sent are
    // considered.
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    // otherId fills recv_id at index 3. A null otherId binds NULL, matches no row and gives a null
    // result.
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 4;
    // The window is half-open: order_time >= todayMill and order_time < tomorrowMill. Example:
    // todayMill 1000 and tomorrowMill 2000 match 1000 through 1999, and a row at 2000 belongs to
    // the next window. If tomorrowMill is not greater than todayMill, nothing matches.
    _statement.bindLong(_argIndex, todayMill);
    _argIndex = 5;
    _statement.bindLong(_argIndex, tomorrowMill);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final ChatMessageBean _result;
      // Only the first row is mapped; with LIMIT 1 there is never a second.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _result.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _result.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _result.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _result.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _result.setUid(_tmpLoveId);
      } else {
        _result = null;
      }
      // Returns null when no row from loveId to otherId falls in the window.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counterpart of existTodaySend for the other direction. uid and recv_id are loveId, send_id is
  // otherId, and the same half-open time window and msg_type filter apply. The SQL text is
  // identical to existTodaySend's; only the values bound at indexes 2 and 3 swap, which flips
  // sender and receiver.
  @Override
  public ChatMessageBean existTodayReceive(final String loveId, final String otherId,
      final long todayMill, final long tomorrowMill) {
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND send_id = ? AND recv_id = ? AND order_time >= ? AND order_time < ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Index 1 (uid) takes loveId, as in existTodaySend.
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    // Index 2 (send_id) takes otherId here, where existTodaySend binds loveId.
    if (otherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherId);
    }
    _argIndex = 3;
    // Index 3 (recv_id) takes loveId, so the row must be addressed to this uid.
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 4;
    // Same half-open window as existTodaySend: todayMill is included, tomorrowMill is not.
    _statement.bindLong(_argIndex, todayMill);
    _argIndex = 5;
    _statement.bindLong(_argIndex, tomorrowMill);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final ChatMessageBean _result;
      // A matching row is mapped to a bean exactly as in existTodaySend.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _result.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _result.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _result.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _result.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _result.setUid(_tmpLoveId);
      } else {
        // null means no message from otherId to loveId falls in the window.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the latest count rows of the two-way conversation between loveId and other, for uid
  // loveId and msg_type below 1000, oldest first. The inner SELECT sorts by order_time descending
  // and stops at count, which keeps the newest rows; the outer SELECT sorts those ascending.
  // Example: order_time values 10, 20, 30 and 40 with count 2 give an inner result of 40, 30 and a
  // returned list of 30, 40.
  @Override
  public List<ChatMessageBean> query(final String loveId, final String other, final int count) {
    // AND binds tighter than OR, so the bracketed condition reads (send_id = loveId AND recv_id =
    // other) OR (send_id = other AND recv_id = loveId), which covers both directions.
    final String _sql = "SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) ORDER BY order_time DESC LIMIT ?) ORDER BY order_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Index 1 is uid. Indexes 2 and 3 carry the loveId-to-other direction, and 4 and 5 the
    // other-to-loveId direction.
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    // A null other binds NULL into both direction pairs, so neither direction matches and an empty
    // list comes back.
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // count fills LIMIT. SQLite treats a negative limit as no limit, so -1 returns the whole
    // conversation and 0 returns an empty list.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Presized to the cursor's row count, which is at most count.
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        // uid is set last, the same as in every other mapper in this class.
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // The list follows the outer ascending order, oldest of the kept rows first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to count conversation rows with order_time at or after time, oldest first, for uid
  // loveId and msg_type below 1000. Unlike queryNew, a row at exactly time is included. Example:
  // rows at 10, 20, 30, 40 and 50 with time 30 and count 2 give 30, 40.
  @Override
  public List<ChatMessageBean> queryNewInclude(final String loveId, final String other, final long time,
      final int count) {
    // No subquery is needed here: the ascending sort with LIMIT already keeps the rows nearest
    // after time, and in the order they are returned.
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) AND order_time >= ? ORDER BY order_time ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // time at index 6 and count at index 7 follow the five conversation arguments, in the order
    // the SQL places its placeholders.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7;
    // A negative count removes the cap, and 0 gives an empty list.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Returned oldest first, starting with the row at time if one exists.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as queryNewInclude but strictly after time, so the row at time is left out. Example: rows
  // at 10, 20, 30, 40 and 50 with time 30 and count 2 give 40, 50. Any other row whose order_time
  // equals time is excluded as well.
  @Override
  public List<ChatMessageBean> queryNew(final String loveId, final String other, final long time,
      final int count) {
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) AND order_time > ? ORDER BY order_time ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // time is a strict lower bound here.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7;
    // count limits the page, and a negative count removes the cap.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Oldest first; the first element is the earliest row after time.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to count conversation rows with order_time at or before time, in ascending order,
  // for uid loveId and msg_type below 1000. The inner query keeps the count latest of them by
  // sorting descending, and the outer query puts them back in ascending order. Example: rows at
  // 10, 20, 30, 40 and 50 with time 30 and count 2 give an inner result of 30, 20 and a returned
  // list of 20, 30.
  @Override
  public List<ChatMessageBean> queryOldInclude(final String loveId, final String other, final long time,
      final int count) {
    final String _sql = "SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) AND order_time <= ? ORDER BY order_time DESC LIMIT ?) ORDER BY order_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // time is an inclusive upper bound inside the subquery.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7;
    // count limits the inner, descending pass, so it keeps the rows nearest to time rather than
    // the oldest ones.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Returned ascending, ending with the row at time if one exists.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as queryOldInclude, but the upper bound is strict, so rows at exactly time are left out.
  // Example: rows at 10 to 50 in steps of 10, with time 30 and count 2, give 10, 20.
  @Override
  public List<ChatMessageBean> queryOld(final String loveId, final String other, final long time,
      final int count) {
    final String _sql = "SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) AND order_time < ? ORDER BY order_time DESC LIMIT ?) ORDER BY order_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // Strict upper bound: a row whose order_time equals time is excluded.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7;
    // count limits the inner pass, which keeps the rows closest below time.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Ascending; the last element is the latest row strictly before time.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first count rows of the conversation, oldest first, for uid loveId and msg_type
  // below 1000. The inner query already sorts ascending before its LIMIT, so the outer ORDER BY
  // leaves the order as it is. Example: rows at 10, 20, 30 and 40 with count 2 give 10, 20, where
  // query with the same count gives 30, 40.
  @Override
  public List<ChatMessageBean> queryAsc(final String loveId, final String other, final int count) {
    final String _sql = "SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) ORDER BY order_time ASC LIMIT ?) ORDER BY order_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // count caps the inner ascending pass, so the earliest rows are the ones kept.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Oldest first, beginning at the start of the conversation.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, of any uid and any msg_type, in which uid, send_id or recv_id contains a
  // period; LIKE '%.%' matches a dot anywhere in the text. No arguments are bound and no order is
  // applied.
  @Override
  public List<ChatMessageBean> queryGardazoMessages() {
    final String _sql = "SELECT * FROM ChatMessageBean WHERE uid LIKE '%.%' OR send_id LIKE '%.%' OR recv_id LIKE '%.%'";
    // Acquired with zero arguments, since the pattern is written literally in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Presized to the full row count; nothing limits how many rows come back.
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // The order is whatever SQLite produces, because the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose uid and send_id both equal uuid, whose status column is 4, whose
  // order_time is at or before time and whose msg_type is below 1000. The result has no set order.
  @Override
  public List<ChatMessageBean> queryUnread(final String uuid, final long time) {
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND send_id = ? AND status = 4 AND order_time <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The single uuid argument fills both uid at index 1 and send_id at index 2, so only rows this
    // uid sent are considered.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    // time is an inclusive upper bound on order_time, and there is no lower bound.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // No ORDER BY, so the order of the list is not fixed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to limit conversation rows with order_time strictly after afterTime and status 4,
  // oldest first, for uid loveId and msg_type below 1000.
  @Override
  public List<ChatMessageBean> queryBackup(final String loveId, final String other, final long afterTime,
      final int limit) {
    // 'uid= ?' without a space parses the same as 'uid = ?'.
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid= ? AND status = 4 AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) AND order_time > ? ORDER BY order_time ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // afterTime is exclusive, so rows at exactly that order_time are left out. If a caller passes
    // the last returned order_time as the next afterTime, other rows sharing that value drop out
    // of the next call.
    _statement.bindLong(_argIndex, afterTime);
    _argIndex = 7;
    // limit fills LIMIT, and a negative value removes the cap.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Ascending by order_time, the same order in which the time bound advances.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows queryBackup could return over all times: same uid, status 4, msg_type and
  // conversation filters, but no time bound and no limit.
  @Override
  public int queryBackupCount(final String loveId, final String other) {
    final String _sql = "SELECT COUNT(*) FROM ChatMessageBean WHERE msg_type < 1000 AND uid= ? AND status = 4 AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?)";
    // Five arguments, bound in the same order as the first five of queryBackup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields one row, so the 0 branch covers only an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single count column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches the conversation for rows that are not revoked, whose content matches keyword as a
  // LIKE pattern and whose order_time is before time. It returns up to count rows, newest first.
  // keyword is bound as given, so the caller supplies any wildcards. Example: 'hi' matches only
  // content equal to hi, ignoring case for ASCII letters, while '%hi%' matches content that
  // contains it. No msg_type filter applies here.
  @Override
  public List<ChatMessageBean> queryByKeyword(final String loveId, final String other,
      final String keyword, final long time, final int count) {
    // is_revoke = 0 relies on the 1/0 encoding written by the adapters, so revoked rows never
    // match.
    final String _sql = "SELECT * FROM ChatMessageBean WHERE uid = ? AND (send_id = ? AND recv_id = ? OR send_id = ? AND recv_id = ?) AND is_revoke = 0 AND content LIKE ? AND order_time < ? ORDER BY order_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // A null keyword binds NULL, and content LIKE NULL is never true, so an empty list comes back.
    // Rows whose content is NULL never match either.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 7;
    // time is exclusive, so passing the order_time of the oldest result from one call continues
    // the search into older rows.
    _statement.bindLong(_argIndex, time);
    _argIndex = 8;
    // count caps the page. Unlike the paging reads, which return oldest first, this one returns
    // newest first.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item;
        _item = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item.setUid(_tmpLoveId);
        _result.add(_item);
      }
      // Newest first, in the SQL's descending order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one uid sent by sender to receiver, in that direction only, whose status
  // is one of the listed values and whose msg_type is below 1000. The result has no set order.
  // Example: statusList [1, 2] gives 'status in (?,?)' and an argument count of 5, with the
  // statuses at indexes 4 and 5. An empty list matches nothing.
  @Override
  public List<ChatMessageBean> queryByStatus(final String loveId, final String sender,
      final String receiver, final List<Integer> statusList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    // A null statusList throws NullPointerException here.
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments, uid, send_id and recv_id, come before the list.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (sender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sender);
    }
    _argIndex = 3;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 4;
    // Integer items are unboxed into bindLong. A null item binds NULL and matches no row.
    for (Integer _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item_1;
        _item_1 = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item_1.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item_1.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item_1.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item_1.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item_1.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item_1.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item_1.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item_1.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item_1.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item_1.setUid(_tmpLoveId);
        _result.add(_item_1);
      }
      // No ORDER BY, so the order of the list is not fixed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every conversation row that is not revoked, whose msg_type is in typeList and whose
  // order_time lies in [startTime, endTime), oldest first. The inner query sorts descending but
  // has no LIMIT, so only the outer ascending sort decides the order, and every match is returned.
  // No msg_type < 1000 filter applies; the type list alone selects the types.
  @Override
  public List<ChatMessageBean> queryByType(final String loveId, final String other,
      final List<Integer> typeList, final long startTime, final long endTime) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_revoke = 0 AND msg_type in (");
    // The type list sits between the five conversation arguments and the two times, so its size
    // shifts the time indexes.
    final int _inputSize = typeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND order_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND order_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY order_time DESC) ORDER BY order_time");
    final String _sql = _stringBuilder.toString();
    // Seven fixed arguments: five conversation ones before the list and two times after it.
    // Example: three types give an argument count of 10, with the types at 6, 7 and 8, startTime
    // at 9 and endTime at 10.
    final int _argCount = 7 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // Types are bound from index 6 onward in list order. A null item binds NULL and matches no
    // row.
    for (Integer _item : typeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set explicitly so the times follow the list whatever its length. With an empty
    // list, startTime goes to 6 and endTime to 7, and the empty IN matches nothing.
    _argIndex = 6 + _inputSize;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 7 + _inputSize;
    // endTime is exclusive. If endTime is not greater than startTime, nothing matches.
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item_1;
        _item_1 = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item_1.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item_1.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item_1.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item_1.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item_1.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item_1.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item_1.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item_1.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item_1.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item_1.setUid(_tmpLoveId);
        _result.add(_item_1);
      }
      // Ascending by order_time.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one conversation row that is not revoked, whose type is in typeList and whose
  // order_time is before time, skipping the offset newest such rows; returns null if none is left.
  // Example: matching rows at 10, 20, 30 and 40 with time 35. Offset 0 gives 30, offset 2 gives
  // 10, and offset 3 gives null.
  @Override
  public ChatMessageBean queryByTypeOffset(final String loveId, final String other,
      final List<Integer> typeList, final long time, final int offset) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ChatMessageBean WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_revoke = 0 AND msg_type in (");
    final int _inputSize = typeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND order_time < ");
    _stringBuilder.append("?");
    // LIMIT 1 OFFSET ? takes a single row after skipping offset rows of the descending order.
    _stringBuilder.append(" ORDER BY order_time DESC LIMIT 1 OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Same count rule as queryByType: five conversation arguments, then the types, then time and
    // offset. Example: one type gives 8 arguments, with the type at 6, time at 7 and offset at 8.
    final int _argCount = 7 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    for (Integer _item : typeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 6 + _inputSize;
    // time at index 6 plus the list size is an exclusive upper bound.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7 + _inputSize;
    // offset is bound last, at index 7 plus the list size, matching the final placeholder.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final ChatMessageBean _result;
      // An offset at or past the number of matches leaves the cursor empty, and the method returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _result.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _result.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _result.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _result.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _result.setUid(_tmpLoveId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows of one uid sent by sender to receiver with order_time strictly after time.
  @Override
  public int queryCount(final String loveId, final long time, final String sender,
      final String receiver) {
    // There is no msg_type or is_revoke filter, so every type and revoked rows are counted. Only
    // the sender-to-receiver direction is counted.
    final String _sql = "SELECT COUNT(*) FROM ChatMessageBean WHERE uid = ? AND order_time > ? AND send_id = ? AND recv_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    // time is a strict lower bound, so a row at exactly time is not counted.
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    if (sender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sender);
    }
    _argIndex = 4;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row; 0 is used only if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the latest order_time among the rows of this uid sent by sender to any
  // receiver, with msg_type below 1000, or null if there is none. If several rows share the top
  // order_time, SQLite decides which one is returned.
  @Override
  public ChatMessageBean queryLastReceive(final String loveId, final String sender) {
    // There is no recv_id filter, so messages from sender to anyone under this uid are considered.
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND send_id = ? ORDER BY order_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    // A null sender binds NULL, matches no row and gives a null result.
    if (sender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sender);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final ChatMessageBean _result;
      // An empty cursor means sender has no rows under this uid, and null is returned.
      if (_cursor.moveToFirst()) {
        _result = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _result.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _result.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _result.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _result.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _result.setUid(_tmpLoveId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the latest send_time, not order_time, among the rows of this uid sent by
  // sender to receiver with msg_type below 1000, or null. Example: one row with send_time 5 and
  // order_time 9, another with send_time 7 and order_time 3. This method returns the second; a
  // sort by order_time would pick the first.
  @Override
  public ChatMessageBean queryLastWithSendTime(final String loveId, final String sender,
      final String receiver) {
    // ORDER BY send_time is what separates this from queryLastReceive, which sorts by order_time
    // and ignores the receiver.
    final String _sql = "SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = ? AND send_id = ? AND recv_id = ? ORDER BY send_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (sender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sender);
    }
    // receiver at index 3 restricts the search to one direction, sender to receiver.
    _argIndex = 3;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final ChatMessageBean _result;
      if (_cursor.moveToFirst()) {
        _result = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _result.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _result.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _result.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _result.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _result.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _result.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _result.setUid(_tmpLoveId);
      } else {
        _result = null;
      }
      // Returns null when no row runs from sender to receiver under this uid.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to count conversation rows that are not revoked, have a type in typeList and an
  // order_time before time, oldest first. The inner query keeps the count newest of them, and the
  // outer query sorts them ascending. Example: matching rows at 10, 20, 30 and 40 with time 40 and
  // count 2 give 20, 30.
  @Override
  public List<ChatMessageBean> queryOldByType(final String loveId, final String other,
      final List<Integer> typeList, final long time, final int count) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR send_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND recv_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_revoke = 0 AND msg_type in (");
    final int _inputSize = typeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND order_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY order_time DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY order_time");
    final String _sql = _stringBuilder.toString();
    // Example: two types give 9 arguments, with the conversation at 1 to 5, the types at 6 and 7,
    // time at 8 and count at 9.
    final int _argCount = 7 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 4;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 5;
    if (loveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loveId);
    }
    _argIndex = 6;
    // Types are bound from index 6 in list order, and a null item matches nothing.
    for (Integer _item : typeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 6 + _inputSize;
    // time is exclusive, so a row at exactly time is left out.
    _statement.bindLong(_argIndex, time);
    _argIndex = 7 + _inputSize;
    // count fills the LIMIT inside the subquery, and a negative count keeps every match.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_uuid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
      final int _cursorIndexOfRecver = CursorUtil.getColumnIndexOrThrow(_cursor, "recv_id");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
      final int _cursorIndexOfLoveId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<ChatMessageBean> _result = new ArrayList<ChatMessageBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageBean _item_1;
        _item_1 = new ChatMessageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMsg_uuid;
        if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
          _tmpMsg_uuid = null;
        } else {
          _tmpMsg_uuid = _cursor.getString(_cursorIndexOfMsgUuid);
        }
        _item_1.setMsg_uuid(_tmpMsg_uuid);
        final String _tmpMsg_id;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null;
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item_1.setMsg_id(_tmpMsg_id);
        final String _tmpSend_id;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSend_id = null;
        } else {
          _tmpSend_id = _cursor.getString(_cursorIndexOfSender);
        }
        _item_1.setSend_id(_tmpSend_id);
        final String _tmpRecv_id;
        if (_cursor.isNull(_cursorIndexOfRecver)) {
          _tmpRecv_id = null;
        } else {
          _tmpRecv_id = _cursor.getString(_cursorIndexOfRecver);
        }
        _item_1.setRecv_id(_tmpRecv_id);
        final long _tmpSend_time;
        _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
        _item_1.setSend_time(_tmpSend_time);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpOrder_time;
        _tmpOrder_time = _cursor.getLong(_cursorIndexOfOrderTime);
        _item_1.setOrder_time(_tmpOrder_time);
        final int _tmpMsg_type;
        _tmpMsg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item_1.setMsg_type(_tmpMsg_type);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.setContent(_tmpContent);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _item_1.setData(__messageConverter.toData(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(__messageConverter.toStatus(_tmp_1));
        final boolean _tmpIs_revoke;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRevoke);
        _tmpIs_revoke = _tmp_2 != 0;
        _item_1.setIs_revoke(_tmpIs_revoke);
        final String _tmpLoveId;
        if (_cursor.isNull(_cursorIndexOfLoveId)) {
          _tmpLoveId = null;
        } else {
          _tmpLoveId = _cursor.getString(_cursorIndexOfLoveId);
        }
        _item_1.setUid(_tmpLoveId);
        _result.add(_item_1);
      }
      // Ascending; the last element is the newest matching row before time.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the rows of one uid whose msg_uuid equals uuid, through the shared statement with one
  // placeholder. If several rows of that uid share the msg_uuid, all of them are deleted.
  @Override
  public void delete(final String loveId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally, like the other
    // shared statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (loveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loveId);
    }
    _argIndex = 2;
    // A null uuid binds NULL, and msg_uuid IN (NULL) is never true, so nothing is deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the cached statement can be reused by the next call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Sets is_revoke to 1 or 0 on the rows of one uid whose msg_id is in the list, in one
  // transaction. Example: isRevoke true and two ids give 'UPDATE ChatMessageBean SET is_revoke = ?
  // WHERE uid = ? AND msg_id in (?,?)', with 1 at index 1, loveId at 2 and the ids at 3 and 4. An
  // empty list updates nothing.
  @Override
  public void updateRevoke(final String loveId, final List<String> msgIdList,
      final boolean isRevoke) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ChatMessageBean SET is_revoke = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND msg_id in (");
    // A null list throws NullPointerException here, before the statement is compiled.
    final int _inputSize = msgIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call, because the SQL text depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Stored as 1 or 0, matching the adapters and the is_revoke = 0 filters in the keyword and
    // type queries.
    final int _tmp = isRevoke ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // uid sits at index 2 here because the SET value comes first in the SQL text.
    if (loveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loveId);
    }
    _argIndex = 3;
    // List items start at index 3, after the flag and the uid. A null item binds NULL and matches
    // no row.
    for (String _item : msgIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded. Rows that already hold the flag value are
      // rewritten with the same value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
