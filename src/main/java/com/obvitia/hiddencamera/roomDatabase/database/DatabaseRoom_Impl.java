/*
 * Supplies Room's runtime pieces for DatabaseRoom. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the two tables, and the DAO getters hand out one
 * lazily built instance each. Invalidation tracking covers both tables, and clearAllTables empties
 * them in one transaction.
 */
package com.obvitia.hiddencamera.roomDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obvitia.hiddencamera.roomDatabase.roomDao.NotesDataDao;
import com.obvitia.hiddencamera.roomDatabase.roomDao.NotesDataDao_Impl;
import com.obvitia.hiddencamera.roomDatabase.roomDao.RecordedVideoDataDao;
import com.obvitia.hiddencamera.roomDatabase.roomDao.RecordedVideoDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements DatabaseRoom by hand. The CREATE statements must match the entities, the DAO SQL and
 * MIGRATION_1_2, because onValidateSchema compares the opened tables with them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseRoom_Impl extends DatabaseRoom {
  // localFilePath is the primary key and markDeleted defaults to 0. columns() must list the same
  // names, types, NOT NULL flags and default.
  static final String CREATE_RECORDED_VIDEO = "CREATE TABLE IF NOT EXISTS `RecordedVideoDataTable` (`localFilePath` TEXT NOT NULL, `fileName` TEXT, `duration` TEXT, `size` TEXT, `thumbnail` TEXT, `markDeleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`localFilePath`))";

  static final String CREATE_NOTES = "CREATE TABLE IF NOT EXISTS `NotesData` (`duration` TEXT, `markDeleted` INTEGER NOT NULL DEFAULT 0, `fileName` TEXT, `thumbnail` TEXT, `notes` TEXT, `size` TEXT, `localFilePath` TEXT NOT NULL, PRIMARY KEY(`localFilePath`))";

  private volatile RecordedVideoDataDao _recordedVideoDataDao;

  private volatile NotesDataDao _notesDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 here matches the @Database version on DatabaseRoom.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_RECORDED_VIDEO);
        // No foreign keys link the tables, so the order of creation does not matter.
        _db.execSQL(CREATE_NOTES);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the file, for example during a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `RecordedVideoDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NotesData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle for RoomDatabase and starts invalidation tracking, which observers
        // need in order to hear about table changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is the columns from columns(false) with no foreign keys and no
        // indices, so an index added to the file would fail this check.
        final TableInfo _infoVideo = new TableInfo("RecordedVideoDataTable", columns(false), new HashSet<>(), new HashSet<>());
        final TableInfo _existingVideo = TableInfo.read(_db, "RecordedVideoDataTable");
        if (!_infoVideo.equals(_existingVideo)) {
          // A false result makes Room refuse to open the file; this text shows the expected and
          // the found table.
          return new RoomOpenHelper.ValidationResult(false, "RecordedVideoDataTable\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
        }
        final TableInfo _infoNotes = new TableInfo("NotesData", columns(true), new HashSet<>(), new HashSet<>());
        final TableInfo _existingNotes = TableInfo.read(_db, "NotesData");
        if (!_infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "NotesData\n Expected:\n" + _infoNotes + "\n Found:\n" + _existingNotes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "hidden_camera_app_db_v2", "hidden_camera_app_db_v2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the SQLite helper; the file name comes from Room's builder
    // configuration.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Both tables share these columns, fileName nullable as both entities leave it; NotesData adds notes.
  static HashMap<String, TableInfo.Column> columns(boolean withNotes) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<>();
    // Position 1 marks localFilePath as the whole primary key, matching PRIMARY
    // KEY(`localFilePath`).
    _columns.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The default "0" must match DEFAULT 0 in both CREATE statements, because the comparison
    // includes defaults.
    _columns.put("markDeleted", new TableInfo.Column("markDeleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
    if (withNotes) {
      _columns.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    return _columns;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are tracked; the empty maps mean there are no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "RecordedVideoDataTable", "NotesData");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, on failure,
      // neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecordedVideoDataTable`");
      _db.execSQL("DELETE FROM `NotesData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public RecordedVideoDataDao videoDataDao() {
    // The check is done twice. The volatile read skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from building two instances.
    if (_recordedVideoDataDao != null) {
      return _recordedVideoDataDao;
    }
    synchronized (this) {
      if (_recordedVideoDataDao == null) {
        _recordedVideoDataDao = new RecordedVideoDataDao_Impl(this);
      }
      return _recordedVideoDataDao;
    }
  }

  @Override
  public NotesDataDao notesDataDao() {
    // Same lazy, single-instance pattern as videoDataDao.
    if (_notesDataDao != null) {
      return _notesDataDao;
    }
    synchronized (this) {
      if (_notesDataDao == null) {
        _notesDataDao = new NotesDataDao_Impl(this);
      }
      return _notesDataDao;
    }
  }
}
