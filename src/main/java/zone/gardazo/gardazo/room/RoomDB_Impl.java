/*
 * Backs RoomDB with an open helper whose RoomOpenHelper delegate creates, drops and validates the
 * three tables at schema version 3, and whose identity hash must match the one stored in the
 * database file. The base class calls createOpenHelper while it initialises. When the file opens,
 * the helper's callbacks set mDatabase and start the invalidation tracker, and the tracker built
 * by createInvalidationTracker watches the same three table names. The DAO getters hand out one
 * cached instance each, built around this database, and clearAllTables empties every table in one
 * transaction before compacting the file.
 */
package zone.gardazo.gardazo.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of RoomDB that Room's builder looks up by name ("RoomDB_Impl"), written in the
 * shape Room 2.6.1's compiler gives it: the three tables of version 3, their schema check on open,
 * and one lazily made instance of each checked-in *Dao_Impl. The open helper comes from the
 * builder's factory (the SQLCipher SupportFactory).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Cached DAO instances, null until the matching getter first runs; volatile so the unlocked read
  // in the getter sees a fully built object.
  private volatile ChatDao _chatDao;

  private volatile ConversationDao _conversationDao;

  private volatile ChatConfigDao _chatConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares the version given here, 3, with the file's stored user version. A
    // lower stored version runs the builder's migrations, or, where destructive fallback is
    // allowed, dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Integer columns are NOT NULL and text columns nullable; onValidateSchema below expects
        // exactly these types and nullability, so a change here must be mirrored there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_uuid` TEXT, `msg_id` TEXT, `send_id` TEXT, `recv_id` TEXT, `send_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `order_time` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `content` TEXT, `data` TEXT, `status` INTEGER NOT NULL, `is_revoke` INTEGER NOT NULL, `uid` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `self_id` TEXT, `couple_id` TEXT, `last_read_time` INTEGER NOT NULL, `last_receipt_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatLocalBackgroundBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `chatPath` TEXT)");
        // The hash written into room_master_table must equal the identity hash passed to
        // RoomOpenHelper further down; on later opens the stored value is compared with it and a
        // mismatch stops the open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cb46abc9bb7276bad1f8fe8f2bcf12b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is left in place; createAllTables later replaces its row with INSERT
        // OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `ChatMessageBean`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationBean`");
        db.execSQL("DROP TABLE IF EXISTS `ChatLocalBackgroundBean`");
        // Builder callbacks hear of the destructive migration only after the three tables are
        // gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the file is first created, after createAllTables, so builder callbacks can
        // seed the new tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks so both can already use the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run; this schema declares no FTS
        // table, which is also why createInvalidationTracker passes an empty shadow-table map.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected schema is rebuilt per table and compared with TableInfo.read, which reads
        // the columns, foreign keys and indices of that table in the file. Column arguments are
        // name, SQL type, NOT NULL, primary-key position and default: id is non-null at key
        // position 1, while msg_uuid is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsChatMessageBean = new HashMap<String, TableInfo.Column>(14);
        _columnsChatMessageBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("msg_uuid", new TableInfo.Column("msg_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("send_id", new TableInfo.Column("send_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("recv_id", new TableInfo.Column("recv_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("order_time", new TableInfo.Column("order_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("is_revoke", new TableInfo.Column("is_revoke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageBean.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessageBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessageBean = new TableInfo("ChatMessageBean", _columnsChatMessageBean, _foreignKeysChatMessageBean, _indicesChatMessageBean);
        final TableInfo _existingChatMessageBean = TableInfo.read(db, "ChatMessageBean");
        // RoomOpenHelper calls this after running migrations, and a false result makes the open
        // fail with this message. The check stops at the first table that differs, so a mismatch
        // here leaves the other two tables unchecked.
        if (!_infoChatMessageBean.equals(_existingChatMessageBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessageBean(zone.gardazo.gardazo.chat.model.ChatMessageBean).\n"
                  + " Expected:\n" + _infoChatMessageBean + "\n"
                  + " Found:\n" + _existingChatMessageBean);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationBean = new HashMap<String, TableInfo.Column>(5);
        _columnsConversationBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationBean.put("self_id", new TableInfo.Column("self_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationBean.put("couple_id", new TableInfo.Column("couple_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationBean.put("last_read_time", new TableInfo.Column("last_read_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationBean.put("last_receipt_time", new TableInfo.Column("last_receipt_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationBean = new TableInfo("ConversationBean", _columnsConversationBean, _foreignKeysConversationBean, _indicesConversationBean);
        final TableInfo _existingConversationBean = TableInfo.read(db, "ConversationBean");
        if (!_infoConversationBean.equals(_existingConversationBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationBean(zone.gardazo.gardazo.chat.model.ConversationBean).\n"
                  + " Expected:\n" + _infoConversationBean + "\n"
                  + " Found:\n" + _existingConversationBean);
        }
        // The third table keeps the camel-case column names userId and chatPath, unlike the
        // snake_case names of the other two, and they must be spelled the same in createAllTables
        // and here.
        final HashMap<String, TableInfo.Column> _columnsChatLocalBackgroundBean = new HashMap<String, TableInfo.Column>(3);
        _columnsChatLocalBackgroundBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLocalBackgroundBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLocalBackgroundBean.put("chatPath", new TableInfo.Column("chatPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatLocalBackgroundBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatLocalBackgroundBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatLocalBackgroundBean = new TableInfo("ChatLocalBackgroundBean", _columnsChatLocalBackgroundBean, _foreignKeysChatLocalBackgroundBean, _indicesChatLocalBackgroundBean);
        final TableInfo _existingChatLocalBackgroundBean = TableInfo.read(db, "ChatLocalBackgroundBean");
        if (!_infoChatLocalBackgroundBean.equals(_existingChatLocalBackgroundBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatLocalBackgroundBean(zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean).\n"
                  + " Expected:\n" + _infoChatLocalBackgroundBean + "\n"
                  + " Found:\n" + _existingChatLocalBackgroundBean);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cb46abc9bb7276bad1f8fe8f2bcf12b", "6cb46abc9bb7276bad1f8fe8f2bcf12b");
    // The helper gets the database file name from the configuration and this RoomOpenHelper as its
    // callback, so the create, upgrade and open events of the file all run through the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set on the builder decides which SupportSQLiteOpenHelper implementation is
    // built; this class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only the three named tables
    // are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatMessageBean","ConversationBean","ChatLocalBackgroundBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may first open the file, running the open callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatMessageBean`");
      _db.execSQL("DELETE FROM `ConversationBean`");
      _db.execSQL("DELETE FROM `ChatLocalBackgroundBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, whether it succeeded or not; the
      // full checkpoint copies pending WAL pages back into the main file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction. It is skipped when clearAllTables was
      // called within an outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is listed with the converter classes its implementation asks for; Room checks these
    // against the converters given to the builder when the database is built.
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatConfigDao.class, ChatConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the spec set here and the migration list below are both
    // empty, and upgrades depend on migrations added on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChatDao ChatDao() {
    // Double-checked locking: the common path reads the volatile field without a lock, only the
    // first callers synchronize on the database, and the second null check stops two threads from
    // each building an instance. The other two DAO getters follow the same pattern.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public ConversationDao ConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public ChatConfigDao ChatConfigDao() {
    if (_chatConfigDao != null) {
      return _chatConfigDao;
    } else {
      synchronized(this) {
        if(_chatConfigDao == null) {
          _chatConfigDao = new ChatConfigDao_Impl(this);
        }
        return _chatConfigDao;
      }
    }
  }
}
