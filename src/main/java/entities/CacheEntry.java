/*
 * Defines the shape of the one stored row; its fields map one to one onto the table's columns.
 */
package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * What the app remembers about one recording, keyed by its path: hidden from the gallery, or moved
 * to trash.
 */
@Entity(tableName = "CacheEntry")
public class CacheEntry {
    @PrimaryKey
    @NonNull
    public String path = "";
    public String title;
    public String duration;
    public String size;
    public String note;
    public boolean hidden;
    public boolean inTrash;
}
