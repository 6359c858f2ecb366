/*
 * Carries the display fields of one recording and orders items by their date text.
 */
package model;

import com.obvitia.hiddencamera.appUtils.Utils;

import java.io.File;

/**
 * One recording as the lists show it. Ordered by date, which FileUtils formats so that text order
 * is time order.
 */
public class MediaItem implements Comparable<MediaItem> {
    public String path;
    public String title;
    public String date;
    public String size;
    public String note;
    public boolean hidden;
    /**
     * Read from the file, in the "1h 2m 3s" form of Utils.getDuration; "" when unreadable.
     */
    public String duration;

    public MediaItem(String path, String title, String date, String size, String note, boolean hidden) {
        this.path = path;
        this.title = title;
        this.date = date;
        this.size = size;
        this.note = note;
        this.hidden = hidden;
        // Reads the file every time an item is built, so building many items touches the disk once
        // for each.
        this.duration = Utils.getDuration(new File(path));
    }

    @Override
    public int compareTo(MediaItem other) {
        // A plain string comparison; a null date throws NullPointerException, and equal dates
        // compare as 0.
        return date.compareTo(other.date);
    }
}
