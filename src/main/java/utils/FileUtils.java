/*
 * Formats a file's last-modified time as text that sorts in time order.
 */
package utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {
    /**
     * The last-modified time as "yyyy-MM-dd HH:mm:ss", so sorting the text sorts by time.
     */
    public static String getFormattedDate(File file) {
        // Locale.US keeps the digits ASCII; a missing file has lastModified 0, which gives the
        // epoch in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()));
    }
}
