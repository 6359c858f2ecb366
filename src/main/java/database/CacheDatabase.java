/*
 * Declares the Room database over the single CacheEntry table, reached through itemDao.
 */
package database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import entities.CacheEntry;

@Database(entities = {CacheEntry.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {
    public abstract ItemDao itemDao();
}
