/*
 * Declares the four CacheEntry operations that ItemDao_Impl carries out as SQL.
 */
package database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entities.CacheEntry;

import java.util.List;

@Dao
public interface ItemDao {
    /**
     * REPLACE: storing a path again overwrites its flags.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CacheEntry entry);

    /**
     * Deleting a path that has no row changes nothing.
     */
    @Query("DELETE FROM CacheEntry WHERE path = :path")
    void delete(String path);

    /**
     * path is the primary key, so at most one row can match.
     */
    @Query("SELECT * FROM CacheEntry WHERE path = :path LIMIT 1")
    CacheEntry getByPath(String path);

    /**
     * Hidden entries that are not in trash are left out.
     */
    @Query("SELECT * FROM CacheEntry WHERE inTrash = 1")
    List<CacheEntry> getTrashItems();
}
