/*
 * Builds the SQLite open helper behind CacheDatabase. A RoomOpenHelper delegate creates, drops and
 * validates the single CacheEntry table, and the configured factory turns that callback into the
 * helper Room uses. Opening the file stores the live database and starts invalidation tracking for
 * CacheEntry. clearAllTables and itemDao then work on that same instance, and the DAO is built at
 * most once.
 */
package database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements CacheDatabase by hand. The CREATE statement must match CacheEntry and ItemDao_Impl,
 * because onValidateSchema compares the opened table with it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Volatile so the unlocked read in itemDao sees a DAO that another thread has finished building.
  private volatile ItemDao _itemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the version on the @Database annotation. The two strings that
    // close this call are the identity hashes that RoomOpenHelper stores when it creates the file
    // and checks on every later open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans are stored as INTEGER NOT NULL holding 0 or 1; title, duration, size and note
        // accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheEntry` (`path` TEXT NOT NULL, `title` TEXT, `duration` TEXT, `size` TEXT, `note` TEXT, `hidden` INTEGER NOT NULL, `inTrash` INTEGER NOT NULL, PRIMARY KEY(`path`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CacheEntry`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>();
        // Primary-key position 1 and notNull true mirror PRIMARY KEY(path) and TEXT NOT NULL in
        // the CREATE statement; any other column shape makes equals fail below.
        _columns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _text : new String[]{"title", "duration", "size", "note"}) {
          _columns.put(_text, new TableInfo.Column(_text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columns.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("inTrash", new TableInfo.Column("inTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets declare no foreign keys and no indices, matching a CREATE statement that
        // defines none.
        final TableInfo _info = new TableInfo("CacheEntry", _columns, new HashSet<>(), new HashSet<>());
        final TableInfo _existing = TableInfo.read(_db, "CacheEntry");
        if (!_info.equals(_existing)) {
          // A false result makes Room refuse to open the database and report this
          // expected-versus-found text.
          return new RoomOpenHelper.ValidationResult(false, "CacheEntry\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "hidden_camera_cache_v1", "hidden_camera_cache_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so CacheEntry is the only table whose changes are
    // tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "CacheEntry");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, which DatabaseHelper's
    // builder allows.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CacheEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ItemDao itemDao() {
    // Fast path without the lock; the synchronized block rechecks the field so that two racing
    // callers share one ItemDao_Impl.
    if (_itemDao != null) {
      return _itemDao;
    }
    synchronized (this) {
      if (_itemDao == null) {
        _itemDao = new ItemDao_Impl(this);
      }
      return _itemDao;
    }
  }
}
