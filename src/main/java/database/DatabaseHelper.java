/*
 * Opens the Room database file and wraps the DAO calls the screens need, with one shared
 * single-thread executor for background writes.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import entities.CacheEntry;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The store of hidden and trashed recordings. Queries may run on the main thread; writers that
 * must not block it submit to executor, one at a time in submission order.
 */
public class DatabaseHelper {
    private static final String DB_NAME = "hidden_camera_cache_db";
    public final CacheDatabase database;
    /**
     * A single worker thread, so writes submitted here run one after another; it lives as long as
     * this helper.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DatabaseHelper(Context context) {
        // Main-thread queries are allowed, so the methods below may block the UI thread while
        // SQLite works.
        database = Room.databaseBuilder(context, CacheDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }

    /**
     * Runs on the caller's thread.
     */
    public void deleteByPath(String path) {
        database.itemDao().delete(path);
    }

    /**
     * Returns null when nothing is stored for this path.
     */
    public CacheEntry getCacheEntry(String path) {
        return database.itemDao().getByPath(path);
    }

    public List<CacheEntry> getTrashItems() {
        // Returns an empty list, not null, when nothing is in trash.
        return database.itemDao().getTrashItems();
    }
}
