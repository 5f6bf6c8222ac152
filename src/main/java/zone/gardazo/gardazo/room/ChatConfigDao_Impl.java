/*
 * Stores chat background paths keyed by user ID in a SQLite table through Room. Insert, update and
 * delete each run inside their own transaction, and query reads back a single row. The constructor
 * builds three reusable statements tied to the shared RoomDatabase. Two are adapters that bind a
 * bean's id, userId and chatPath to statement parameters, and the third is a shared delete
 * statement keyed on userId. Each read builds a fresh RoomSQLiteQuery, maps the first cursor row
 * back to a bean, and closes the cursor and releases the query in a finally block.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean;

@SuppressWarnings("unchecked")
public final class ChatConfigDao_Impl implements ChatConfigDao {
  /**
   * Database that owns every statement below and supplies the transaction wrapped around each
   * write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatLocalBackgroundBean> __insertionAdapterOfChatLocalBackgroundBean;

  private final EntityDeletionOrUpdateAdapter<ChatLocalBackgroundBean> __updateAdapterOfChatLocalBackgroundBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ChatConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatLocalBackgroundBean = new EntityInsertionAdapter<ChatLocalBackgroundBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 stands for a bean not yet given an id. OR ABORT
        // makes a constraint conflict throw and undo only this statement.
        return "INSERT OR ABORT INTO `ChatLocalBackgroundBean` (`id`,`userId`,`chatPath`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatLocalBackgroundBean value) {
        // Parameter positions must match the column list in the query: 1 is id, 2 is userId, 3 is
        // chatPath.
        stmt.bindLong(1, value.id);
        // bindString rejects null, so null fields are bound as SQL NULL instead.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.chatPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chatPath);
        }
      }
    };
    this.__updateAdapterOfChatLocalBackgroundBean = new EntityDeletionOrUpdateAdapter<ChatLocalBackgroundBean>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id, and id is written back with that same value, so an
        // update never moves a row; a bean whose id matches no row changes nothing.
        return "UPDATE OR ABORT `ChatLocalBackgroundBean` SET `id` = ?,`userId` = ?,`chatPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatLocalBackgroundBean value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.chatPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chatPath);
        }
        // The fourth parameter feeds the WHERE clause, using the same id as parameter 1.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null userId is bound as NULL, and userId = NULL is never true in SQL, so such a call
        // deletes nothing.
        final String _query = "DELETE FROM ChatLocalBackgroundBean WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ChatLocalBackgroundBean chatLocalBackgroundBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatLocalBackgroundBean.insert(chatLocalBackgroundBean);
      // Only marking success lets the insert commit; if the insert throws, this is skipped and
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatLocalBackgroundBean chatLocalBackgroundBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here.
      __updateAdapterOfChatLocalBackgroundBean.handle(chatLocalBackgroundBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and must be released in finally below, after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ChatLocalBackgroundBean query(final String userId) {
    // There is no ORDER BY, so if several rows share a userId, the row returned is whichever one
    // the database yields first.
    final String _sql = "SELECT * FROM ChatLocalBackgroundBean WHERE userId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChatPath = CursorUtil.getColumnIndexOrThrow(_cursor, "chatPath");
      final ChatLocalBackgroundBean _result;
      // Only the first row is mapped. No match, including any call with a null userId, yields null
      // rather than an empty bean.
      if (_cursor.moveToFirst()) {
        _result = new ChatLocalBackgroundBean();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfChatPath)) {
          _result.chatPath = null;
        } else {
          _result.chatPath = _cursor.getString(_cursorIndexOfChatPath);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
