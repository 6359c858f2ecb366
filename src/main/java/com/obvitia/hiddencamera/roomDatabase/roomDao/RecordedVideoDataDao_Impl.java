/*
 * Stores and reads RecordedVideoDataTable rows in one SQLite table through Room, and finds rows in
 * updates, deletes and lookups by localFilePath. The constructor compiles an insertion adapter, an
 * update adapter and two reusable delete statements against the same database, and the DAO methods
 * then use them. Each write method runs inside a transaction: it begins, does the work, marks the
 * transaction successful, and ends it in finally, so an exception rolls the change back. Each read
 * method acquires a pooled query, maps every cursor row to a new entity field by field, and then
 * closes the cursor and releases the query in finally. The boolean markDeleted is stored as the
 * integer 1 or 0 and is read back as true for any nonzero value.
 */
package com.obvitia.hiddencamera.roomDatabase.roomDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvitia.hiddencamera.roomDatabase.model.RecordedVideoDataTable;

import java.util.ArrayList;
import java.util.List;

public final class RecordedVideoDataDao_Impl implements RecordedVideoDataDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertTask call. Its SQL comes from createQuery and its
   * parameters are filled by bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecordedVideoDataTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordedVideoDataTable;

  /**
   * Shared compiled statement for deleteTask. Each acquire must be paired with a release, and that
   * pairing is what lets later calls reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryInfo;

  public RecordedVideoDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordedVideoDataTable = new EntityInsertionAdapter<RecordedVideoDataTable>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that breaks a unique constraint is deleted and the new row is
        // inserted, so the insert does not fail.
        return "INSERT OR REPLACE INTO `RecordedVideoDataTable`(`localFilePath`,`fileName`,`duration`,`size`,`thumbnail`,`markDeleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordedVideoDataTable value) {
        // Each nullable String field is bound as SQL NULL when it is null and as text otherwise.
        // Parameter positions 1 to 5 follow the column order in the INSERT.
        if (value.localFilePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.localFilePath);
        }
        if (value.fileName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileName);
        }
        if (value.duration == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.duration);
        }
        if (value.size == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.size);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The fetch methods
        // turn any nonzero value back into true.
        _tmp = value.markDeleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfRecordedVideoDataTable = new EntityDeletionOrUpdateAdapter<RecordedVideoDataTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement. updateTask then skips
        // setTransactionSuccessful, and the change is rolled back.
        return "UPDATE OR ABORT `RecordedVideoDataTable` SET `localFilePath` = ?,`fileName` = ?,`duration` = ?,`size` = ?,`thumbnail` = ?,`markDeleted` = ? WHERE `localFilePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordedVideoDataTable value) {
        if (value.localFilePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.localFilePath);
        }
        if (value.fileName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileName);
        }
        if (value.duration == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.duration);
        }
        if (value.size == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.size);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail);
        }
        final int _tmp;
        _tmp = value.markDeleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Parameter 7 fills the WHERE clause with the same path that is bound to parameter 1, so
        // the path is written back unchanged. An entity whose path matches no row updates nothing.
        if (value.localFilePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.localFilePath);
        }
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, comparing with NULL is never true, so a null path binds NULL and deletes no row.
        final String _query = "DELETE FROM RecordedVideoDataTable WHERE localFilePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM RecordedVideoDataTable";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(RecordedVideoDataTable recordedVideoDataTable) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordedVideoDataTable.insert(recordedVideoDataTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(RecordedVideoDataTable recordedVideoDataTable) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this entity. If no row has the entity's path, zero rows change
      // and nothing is thrown.
      __updateAdapterOfRecordedVideoDataTable.handle(recordedVideoDataTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String localFilePath) {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends. This way the shared statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    __db.beginTransaction();
    try {
      if (localFilePath == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, localFilePath);
      }
      // The count of deleted rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  @Override
  public void deleteAllCategoryInfo() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategoryInfo.release(_stmt);
    }
  }

  @Override
  public List<RecordedVideoDataTable> fetchAllTasks() {
    final String _sql = "SELECT * FROM RecordedVideoDataTable";
    // The argument count is 0 because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfMarkDeleted = _cursor.getColumnIndexOrThrow("markDeleted");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<RecordedVideoDataTable> _result = new ArrayList<RecordedVideoDataTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordedVideoDataTable _item;
        _item = new RecordedVideoDataTable();
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMarkDeleted);
        // A stored 1 reads as true and a stored 0 reads as false.
        _item.markDeleted = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordedVideoDataTable> getRecordedVideoMarkedDeleted(final Boolean markDeletedVideo) {
    final String _sql = "SELECT * FROM RecordedVideoDataTable WHERE markDeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final Integer _tmp;
    // The Boolean maps to three cases: true binds 1, false binds 0, and null binds NULL. With
    // NULL, "markDeleted = NULL" matches no row, so the method returns an empty list.
    if (markDeletedVideo == null) {
      _tmp = null;
    } else {
      _tmp = markDeletedVideo ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfMarkDeleted = _cursor.getColumnIndexOrThrow("markDeleted");
      final List<RecordedVideoDataTable> _result = new ArrayList<RecordedVideoDataTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordedVideoDataTable _item;
        _item = new RecordedVideoDataTable();
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        // Named _tmp_1 because _tmp is already declared earlier in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkDeleted);
        _item.markDeleted = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecordedVideoDataTable getRecordedVideo(final String localFilePath) {
    // LIMIT 1 returns at most one row. A null path binds NULL, matches nothing, and so gives a
    // null result.
    final String _sql = "SELECT * FROM RecordedVideoDataTable WHERE localFilePath = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localFilePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localFilePath);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfMarkDeleted = _cursor.getColumnIndexOrThrow("markDeleted");
      final RecordedVideoDataTable _result;
      // moveToFirst returns false when no row matched, and the method then returns null. Callers
      // must handle null for an unknown path.
      if(_cursor.moveToFirst()) {
        _result = new RecordedVideoDataTable();
        _result.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.duration = _cursor.getString(_cursorIndexOfDuration);
        _result.size = _cursor.getString(_cursorIndexOfSize);
        _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMarkDeleted);
        _result.markDeleted = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
