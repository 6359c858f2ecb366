/*
 * Covers the storage and helper layer with no activity flow. It tests the DatabaseHelper on
 * HiddenEyeApp.dbHelper for notes and recorded video rows, opening a version 1 database file
 * through the migration, and the static Utils formatters and device helpers. The note and video
 * helpers set fileName to the last path part, so tests only vary the path, the text and the
 * deletion mark.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.obvitia.hiddencamera.app.HiddenEyeApp;
import com.obvitia.hiddencamera.appUtils.Utils;
import com.obvitia.hiddencamera.model.GalleryItem;
import com.obvitia.hiddencamera.roomDatabase.database.DatabaseHelper;
import com.obvitia.hiddencamera.roomDatabase.model.NotesData;
import com.obvitia.hiddencamera.roomDatabase.model.RecordedVideoDataTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreAndUtilsTest {
    private static NotesData note(String path, String text) {
        NotesData note = new NotesData();
        note.localFilePath = path;
        note.fileName = new File(path).getName();
        note.notes = text;
        return note;
    }

    private static RecordedVideoDataTable video(String path, boolean markDeleted) {
        RecordedVideoDataTable video = new RecordedVideoDataTable();
        video.localFilePath = path;
        video.fileName = new File(path).getName();
        video.markDeleted = markDeleted;
        return video;
    }

    @Test
    public void notesAreSavedReplacedFoundAndDeletedByPath() {
        DatabaseHelper store = HiddenEyeApp.dbHelper;
        store.insertNote(note("/v/a.mp4", "first"));
        // A second insert for the same path replaces the first rather than adding a row, so the
        // lookup returns "second".
        store.insertNote(note("/v/a.mp4", "second"));
        assertEquals("second", store.getNotesDataByLocalPath("/v/a.mp4").notes);
        assertNull(store.getNotesDataByLocalPath("/v/missing.mp4"));
        store.deleteNote("/v/a.mp4");
        assertNull(store.getNotesDataByLocalPath("/v/a.mp4"));
    }

    @Test
    public void recordedVideosAreListedByDeletionMarkAndDeleted() {
        DatabaseHelper store = HiddenEyeApp.dbHelper;
        assertTrue(store.getMarkDeletedVideo().isEmpty());
        // Recorded video rows are written through insertCategory and read back by their
        // markDeleted flag; only b is marked.
        store.insertCategory(video("/v/a.mp4", false));
        store.insertCategory(video("/v/b.mp4", true));
        assertEquals("/v/b.mp4", store.getMarkDeletedVideo().get(0).localFilePath);
        assertEquals(1, store.getMarkDeletedVideo().size());
        assertEquals(2, store.getAllCategoryInfo().size());
        assertTrue(store.getMarkDeletedVideoByLocalPath("/v/b.mp4").markDeleted);
        assertNull(store.getMarkDeletedVideoByLocalPath("/v/c.mp4"));
        store.deleteCategory("/v/b.mp4");
        assertNull(store.getMarkDeletedVideoByLocalPath("/v/b.mp4"));
        // deleteAllCategoryInfo clears every recorded video row, marked or not.
        store.deleteAllCategoryInfo();
        assertNull(store.getMarkDeletedVideoByLocalPath("/v/a.mp4"));
        assertTrue(store.getAllCategoryInfo().isEmpty());
    }

    @Test
    public void aVersionOneDatabaseOpensThroughTheMigration() {
        File file = AppHost.app().getDatabasePath("hidden_camera_app_db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table is created by hand in its version 1 shape and the version is set to 1, so a
        // new DatabaseHelper must migrate it, and the existing marked row has to survive.
        v1.execSQL("CREATE TABLE `RecordedVideoDataTable` (`localFilePath` TEXT NOT NULL, `fileName` TEXT, `duration` TEXT, `size` TEXT, `thumbnail` TEXT, `markDeleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`localFilePath`))");
        v1.execSQL("INSERT INTO RecordedVideoDataTable (localFilePath, fileName, markDeleted) VALUES ('/v/old.mp4', 'old.mp4', 1)");
        v1.setVersion(1);
        v1.close();

        DatabaseHelper store = new DatabaseHelper(AppHost.app());
        assertTrue(store.getMarkDeletedVideoByLocalPath("/v/old.mp4").markDeleted);
        NotesData kept = note("/v/old.mp4", "kept");
        // A note with a null file name must still insert after the migration, so the notes table
        // accepts null in that column.
        kept.fileName = null;
        store.insertNote(kept);
        assertEquals("kept", store.getNotesDataByLocalPath("/v/old.mp4").notes);
    }

    @Test
    public void timeAndDurationFormats() {
        // Under an hour the result is minutes:seconds with two-digit seconds; from an hour up,
        // hours come first and minutes are not padded, so 3,723,000 ms gives 1:2:03.
        assertEquals("1:05", Utils.formateMilliSeccond(65_000));
        assertEquals("1:2:03", Utils.formateMilliSeccond(3_723_000));
        assertEquals("0:45", Utils.formateMilliSeccond(45_000));
        // getDuration reads METADATA_KEY_DURATION in milliseconds and drops leading zero units
        // below an hour but keeps them from an hour up: 3,600,000 gives 1h 0m 0s, while 65,000
        // gives 1m 5s.
        String[][] durations = {{"3723000", "1h 2m 3s"}, {"5000", "5s"}, {"3600000", "1h 0m 0s"}, {"65000", "1m 5s"}};
        for (String[] duration : durations) {
            ShadowMediaMetadataRetriever.addMetadata("/v/" + duration[0], MediaMetadataRetriever.METADATA_KEY_DURATION, duration[0]);
            assertEquals(duration[1], Utils.getDuration(new File("/v/" + duration[0])));
        }
        // A file with no duration metadata gives an empty string.
        assertEquals("", Utils.getDuration(new File("/v/unknown.mp4")));
    }

    @Test
    public void sizeLabelsUseBinaryThresholdsAndSumFolders() throws Exception {
        File dir = new File(AppHost.app().getCacheDir(), "sizes");
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "a").toPath(), new byte[1000]);
        // Below 1024 bytes the label is an exact byte count.
        assertEquals("1000 bytes", Utils.getFileSize(new File(dir, "a")));
        Files.write(new File(dir, "sub/b").toPath(), new byte[536]);
        // The folder label sums the whole tree: 1000 + 536 = 1536 bytes, which is 1.5 × 1024,
        // shown as 1.50 KB.
        assertEquals("1.50 KB", Utils.getFolderSizeLabel(dir));
        Files.write(new File(dir, "sub/c").toPath(), new byte[1024 * 1024]);
        // A plain file is labelled by its own size; exactly 1024 × 1024 bytes gives 1.00 MB, so
        // the thresholds are binary.
        assertEquals("1.00 MB", Utils.getFolderSizeLabel(new File(dir, "sub/c")));
        assertEquals(1000 + 536 + 1024 * 1024, Utils.getFolderSize(dir));
    }

    @Test
    public void deviceUtilities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(10 * density), Utils.dpToPx(10, activity));

        Utils.setFlag(activity);
        // setFlag sets, and clearFlag clears, the 16 bit of the window flags.
        assertTrue((activity.getWindow().getAttributes().flags & 16) != 0);
        Utils.clearFlag(activity);
        assertFalse((activity.getWindow().getAttributes().flags & 16) != 0);

        TextView text = new TextView(activity);
        Utils.setHtmlText(text, "<b>Bold</b> note");
        // The HTML is rendered rather than shown, so the plain text has no tags.
        assertEquals("Bold note", text.getText().toString());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Muting is checked on the music stream only.
        Utils.setMuteAll(true, activity);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        Utils.setMuteAll(false, activity);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Utils.checkInternetConnection(activity));
        // checkInternetConnection is true by default here and false once the Wi-Fi, mobile and
        // active network info are all cleared.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Utils.checkInternetConnection(activity));
    }

    @Test
    public void galleryItemsOrderByTheFifthNamePart() {
        List<GalleryItem> items = new ArrayList<>(Arrays.asList(
                new GalleryItem("/v/2", "rec_a_b_c_20240102.mp4", "", "", ""),
                new GalleryItem("/v/1", "rec_a_b_c_20231231.mp4", "", "", ""),
                new GalleryItem("/v/3", "rec_a_b_c_20240301.mp4", "", "", "")));
        // GalleryItem orders by the fifth underscore-separated part of the name, here the date
        // digits, so 20231231 sorts before 20240102.
        Collections.sort(items);
        assertEquals(Arrays.asList("/v/1", "/v/2", "/v/3"), Arrays.asList(items.get(0).localPath, items.get(1).localPath, items.get(2).localPath));
    }
}
