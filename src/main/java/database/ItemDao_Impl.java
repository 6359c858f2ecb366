/*
 * Carries out ItemDao against the CacheEntry table. insert binds an entity's seven fields into an
 * INSERT OR REPLACE statement, and delete borrows one shared compiled statement; both run inside a
 * transaction on the given RoomDatabase. Both queries go through read, which turns cursor rows
 * back into CacheEntry objects. bindText is the one place where a null field becomes SQL NULL.
 */
package database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.CacheEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ItemDao by hand. Each SQL string and its bind order must match the CacheEntry
 * columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheEntry`(`path`,`title`,`duration`,`size`,`note`,`hidden`,`inTrash`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        // Positions 1 to 7 follow the column list in createQuery; reordering one without the other
        // stores fields in the wrong columns.
        bindText(stmt, 1, value.path);
        bindText(stmt, 2, value.title);
        bindText(stmt, 3, value.duration);
        bindText(stmt, 4, value.size);
        bindText(stmt, 5, value.note);
        // Booleans become 1 or 0; read turns any nonzero value back into true.
        stmt.bindLong(6, value.hidden ? 1 : 0);
        stmt.bindLong(7, value.inTrash ? 1 : 0);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CacheEntry WHERE path = ?";
      }
    };
  }

  static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    // The Android statement API rejects null in bindString, so a null value is bound as SQL NULL
    // instead.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(CacheEntry entry) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful and the write
    // rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String path) {
    // acquire hands out the one compiled DELETE when it is free; release in finally returns it
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      bindText(_stmt, 1, path);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public CacheEntry getByPath(String path) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CacheEntry WHERE path = ? LIMIT 1", 1);
    bindText(_statement, 1, path);
    final List<CacheEntry> _rows = read(_statement);
    // An empty result means nothing is stored for the path, and the method returns null.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<CacheEntry> getTrashItems() {
    return read(RoomSQLiteQuery.acquire("SELECT * FROM CacheEntry WHERE inTrash = 1", 0));
  }

  private List<CacheEntry> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized to the row count so the list never grows while it fills.
      final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CacheEntry _item = new CacheEntry();
        // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the column;
        // getString returns null for a NULL cell.
        _item.path = _cursor.getString(_cursor.getColumnIndexOrThrow("path"));
        _item.title = _cursor.getString(_cursor.getColumnIndexOrThrow("title"));
        _item.duration = _cursor.getString(_cursor.getColumnIndexOrThrow("duration"));
        _item.size = _cursor.getString(_cursor.getColumnIndexOrThrow("size"));
        _item.note = _cursor.getString(_cursor.getColumnIndexOrThrow("note"));
        _item.hidden = _cursor.getInt(_cursor.getColumnIndexOrThrow("hidden")) != 0;
        _item.inTrash = _cursor.getInt(_cursor.getColumnIndexOrThrow("inTrash")) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls sit in finally, so a mapping failure still closes the cursor and returns the
      // query to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
