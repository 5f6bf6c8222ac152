/*
 * Persists conversation records that link a self ID to a couple ID, with last-read and
 * last-receipt timestamps, in SQLite through Room. Writes go through an insert adapter and an
 * update adapter built once in the constructor, and each call is wrapped in its own transaction on
 * the shared RoomDatabase. The two read methods build a fresh query per call and map cursor
 * columns onto ConversationBean through its setters. They close the cursor and release the query
 * in finally. query returns the newest single match for an ID pair, while
 * queryGardazoConversations returns every row in which either ID contains a dot.
 */
package zone.gardazo.gardazo.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zone.gardazo.gardazo.chat.model.ConversationBean;

@SuppressWarnings("unchecked")
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationBean> __insertionAdapterOfConversationBean;

  private final EntityDeletionOrUpdateAdapter<ConversationBean> __updateAdapterOfConversationBean;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationBean = new EntityInsertionAdapter<ConversationBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is inserted as NULL, so 0 stands for a bean not yet given an id. OR ABORT
        // makes a constraint conflict throw and undo only this statement.
        return "INSERT OR ABORT INTO `ConversationBean` (`id`,`self_id`,`couple_id`,`last_read_time`,`last_receipt_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
        // Parameters follow the column order in the query: id, self_id, couple_id, last_read_time,
        // last_receipt_time. The two times are bound as longs with no null check.
        stmt.bindLong(1, value.getId());
        if (value.getSelf_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelf_id());
        }
        if (value.getCouple_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCouple_id());
        }
        stmt.bindLong(4, value.getLast_read_time());
        stmt.bindLong(5, value.getLast_receipt_time());
      }
    };
    this.__updateAdapterOfConversationBean = new EntityDeletionOrUpdateAdapter<ConversationBean>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the bean's own id, which is also written back unchanged, so a
        // row's id never changes here.
        return "UPDATE OR ABORT `ConversationBean` SET `id` = ?,`self_id` = ?,`couple_id` = ?,`last_read_time` = ?,`last_receipt_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getSelf_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelf_id());
        }
        if (value.getCouple_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCouple_id());
        }
        stmt.bindLong(4, value.getLast_read_time());
        stmt.bindLong(5, value.getLast_receipt_time());
        // Parameter 6 is the WHERE key, the same id as parameter 1.
        stmt.bindLong(6, value.getId());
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
  public void insert(final ConversationBean conversationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfConversationBean.insert(conversationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConversationBean conversationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationBean.handle(conversationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ConversationBean> conversationBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are updated in one transaction. If any update aborts, the exception skips
      // setTransactionSuccessful, and every earlier update in the list is rolled back too. An
      // empty list runs no statements.
      __updateAdapterOfConversationBean.handleMultiple(conversationBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConversationBean query(final String selfID, final String coupleID) {
    // Several rows may hold the same pair, and ordering by id descending with limit 1 returns the
    // one with the highest id; for example, ids 3 and 7 yield 7. A null selfID or coupleID
    // compares as = NULL and matches nothing, so the result is null.
    final String _sql = "SELECT * FROM ConversationBean WHERE self_id = ? AND couple_id = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (selfID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selfID);
    }
    // Parameters are bound by position: 1 goes to self_id and 2 goes to couple_id.
    _argIndex = 2;
    if (coupleID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, coupleID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelfId = CursorUtil.getColumnIndexOrThrow(_cursor, "self_id");
      final int _cursorIndexOfCoupleId = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_id");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfLastReceiptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_receipt_time");
      final ConversationBean _result;
      // No matching row yields null, not an empty bean.
      if (_cursor.moveToFirst()) {
        _result = new ConversationBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfSelfId)) {
          _result.setSelf_id(null);
        } else {
          _result.setSelf_id(_cursor.getString(_cursorIndexOfSelfId));
        }
        if (_cursor.isNull(_cursorIndexOfCoupleId)) {
          _result.setCouple_id(null);
        } else {
          _result.setCouple_id(_cursor.getString(_cursorIndexOfCoupleId));
        }
        _result.setLast_read_time(_cursor.getLong(_cursorIndexOfLastReadTime));
        _result.setLast_receipt_time(_cursor.getLong(_cursorIndexOfLastReceiptTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationBean> queryGardazoConversations() {
    // In LIKE, % matches any run of characters and the dot is literal, so '%.%' keeps rows where
    // either ID contains a dot anywhere. For example, 'a.b' matches and 'ab' does not, and a NULL
    // ID never matches.
    final String _sql = "SELECT * FROM ConversationBean WHERE self_id LIKE '%.%' OR couple_id LIKE '%.%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelfId = CursorUtil.getColumnIndexOrThrow(_cursor, "self_id");
      final int _cursorIndexOfCoupleId = CursorUtil.getColumnIndexOrThrow(_cursor, "couple_id");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfLastReceiptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_receipt_time");
      // The list is presized from the row count. An empty result returns an empty list, never
      // null.
      final List<ConversationBean> _result = new ArrayList<ConversationBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final ConversationBean _item;
        _item = new ConversationBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfSelfId)) {
          _item.setSelf_id(null);
        } else {
          _item.setSelf_id(_cursor.getString(_cursorIndexOfSelfId));
        }
        if (_cursor.isNull(_cursorIndexOfCoupleId)) {
          _item.setCouple_id(null);
        } else {
          _item.setCouple_id(_cursor.getString(_cursorIndexOfCoupleId));
        }
        _item.setLast_read_time(_cursor.getLong(_cursorIndexOfLastReadTime));
        _item.setLast_receipt_time(_cursor.getLong(_cursorIndexOfLastReceiptTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping a row throws, so the cursor and the pooled query are always
      // given back.
      _cursor.close();
      _statement.release();
    }
  }
}
