/*
 * Implements NotesDataDao against a RoomDatabase by binding SQLite statements and mapping cursor
 * rows into NotesData objects. Each write method runs one statement inside a transaction. The
 * transaction is marked successful only if the statement returns normally, and it is ended in
 * finally, so an error rolls it back. The two delete statements are shared: each call acquires one
 * and releases it afterwards. Reads take a pooled RoomSQLiteQuery and release it together with the
 * cursor. Booleans cross the boundary as 0 or 1.
 */
package com.obvitia.hiddencamera.roomDatabase.roomDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvitia.hiddencamera.roomDatabase.model.NotesData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDataDao_Impl implements NotesDataDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insertTaskNote.
  private final EntityInsertionAdapter __insertionAdapterOfNotesData;

  // Builds and binds the UPDATE statement used by updateTask, matching rows by localFilePath.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotesData;

  // Reusable statement for deleting one note by path. It must be released after each acquire so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NotesDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Columns are bound by position 1 to 7 in the exact order listed in the INSERT, so adding a
    // field means changing both the query and the binds.
    this.__insertionAdapterOfNotesData = new EntityInsertionAdapter<NotesData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotesData`(`localFilePath`,`fileName`,`duration`,`size`,`thumbnail`,`notes`,`markDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesData value) {
        // Each string field binds NULL when unset. localFilePath starts as an empty string, so a
        // fresh object binds an empty string there rather than NULL.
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
        if (value.notes == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.notes);
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, matching the
        // column default of 0.
        final int _tmp;
        _tmp = value.markDeleted ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // UPDATE OR ABORT makes a constraint failure abort the statement and throw. Parameter 8 is the
    // WHERE key and is bound from the same localFilePath as parameter 1, so the key itself never
    // changes, and a path with no row updates nothing.
    this.__updateAdapterOfNotesData = new EntityDeletionOrUpdateAdapter<NotesData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NotesData` SET `localFilePath` = ?,`fileName` = ?,`duration` = ?,`size` = ?,`thumbnail` = ?,`notes` = ?,`markDeleted` = ? WHERE `localFilePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesData value) {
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
        if (value.notes == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.notes);
        }
        final int _tmp;
        _tmp = value.markDeleted ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.localFilePath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.localFilePath);
        }
      }
    };
    this.__preparedStmtOfDeleteNoteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotesData WHERE localFilePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotesData";
        return _query;
      }
    };
  }

  // The transaction wraps the single insert. Without setTransactionSuccessful before
  // endTransaction, the insert would be rolled back.
  @Override
  public void insertTaskNote(NotesData task) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotesData.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(NotesData task) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNotesData.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteTask(String localFilePath) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteTask.acquire();
    __db.beginTransaction();
    try {
      // A null path binds NULL. Because localFilePath = NULL is never true in SQL, nothing is
      // deleted.
      if (localFilePath == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, localFilePath);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteTask.release(_stmt);
    }
  }

  @Override
  public void deleteAllNotes() {
    // Same acquire, transaction and release order as deleteNoteTask, with no argument to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  @Override
  public NotesData getNotesDataByFilePath(String localfilePath) {
    final String _sql = "SELECT * FROM NotesData WHERE localFilePath = ? LIMIT 1";
    // Takes a pooled query sized for one argument; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localfilePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localfilePath);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once per call and throw if a column is missing, so
      // the mapping does not depend on column order.
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMarkDeleted = _cursor.getColumnIndexOrThrow("markDeleted");
      final NotesData _result;
      // With LIMIT 1 the cursor holds zero or one row. No row yields null rather than an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new NotesData();
        _result.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.duration = _cursor.getString(_cursorIndexOfDuration);
        _result.size = _cursor.getString(_cursorIndexOfSize);
        _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        final int _tmp;
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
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

  @Override
  public List<NotesData> getRecordedVideoMarkedDeleted(Boolean markDeletedVideo) {
    final String _sql = "SELECT * FROM NotesData WHERE markDeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // The Boolean maps three ways: true to 1, false to 0, and null to SQL NULL. NULL matches no
    // row, so a null argument returns an empty list.
    _tmp = markDeletedVideo == null ? null : (markDeletedVideo ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMarkDeleted = _cursor.getColumnIndexOrThrow("markDeleted");
      // Sizes the list to the row count up front. When no rows match, the loop does not run and an
      // empty list, never null, is returned.
      final List<NotesData> _result = new ArrayList<NotesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotesData _item;
        _item = new NotesData();
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkDeleted);
        _item.markDeleted = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotesData> fetchAllTNotes() {
    final String _sql = "SELECT * FROM NotesData";
    // No arguments are bound, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMarkDeleted = _cursor.getColumnIndexOrThrow("markDeleted");
      final List<NotesData> _result = new ArrayList<NotesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotesData _item;
        _item = new NotesData();
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMarkDeleted);
        _item.markDeleted = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
