/*
 * Exercises the gallery activity under Robolectric. Each test seeds video files through AppHost,
 * may store cache entries or notes in the app databases, launches the activity and reads the list
 * back as text rows. store writes a CacheEntry that marks a file hidden or in trash, start
 * launches through AppHost and casts to ActGallery, and titles keeps each row's text up to the
 * first " |". Tests also call onActivityResult directly with request codes 112 and 121, to check
 * which results reload the list or rewrap the adapter.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.obvitia.hiddencamera.app.HiddenEyeApp;
import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;
import com.obvitia.hiddencamera.roomDatabase.model.NotesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import entities.CacheEntry;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static File downloadsDir() {
        // A second folder under the app's external downloads directory whose videos the gallery
        // also lists; mkdirs makes sure it exists before files are added into it.
        File dir = new File(AppHost.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), AppHost.app().getString(np.NPFog.d(2136792490)));
        dir.mkdirs();
        return dir;
    }

    private static void store(File file, boolean hidden, boolean inTrash) {
        CacheEntry entry = new CacheEntry();
        entry.path = file.getAbsolutePath();
        entry.title = file.getName();
        entry.hidden = hidden;
        entry.inTrash = inTrash;
        // Writes straight to the item DAO before the activity starts, so the first load already
        // sees the hidden and trash flags.
        HiddenEyeApp.databaseHelper.database.itemDao().insert(entry);
    }

    private static ActGallery start() throws Exception {
        return (ActGallery) AppHost.launch().get();
    }

    private static List<String> titles(ActGallery gallery) {
        List<String> titles = new java.util.ArrayList<>();
        for (String row : AppHost.rows(gallery.binding.mRecyclerView)) {
            // Each row must contain " |" after the title; a row without it makes indexOf return -1
            // and substring throw.
            titles.add(row.substring(0, row.indexOf(" |")));
        }
        return titles;
    }

    @Test
    public void listsVideosOfBothFoldersNewestFirstAndSkipsHiddenAndTrashed() throws Exception {
        // The timestamps fix the expected order across both folders: clip at 3,000,000, middle at
        // 2,000,000, old at 1,000,000 and restored at 500,000 come out newest first.
        AppHost.addVideo(AppHost.recordingsDir(), "old.mp4", 1_000_000L);
        AppHost.addVideo(downloadsDir(), "clip.MP4", 3_000_000L);
        AppHost.addVideo(AppHost.recordingsDir(), "middle.mp4", 2_000_000L);
        // notes.txt and a file named just mp4 are newer than every listed video yet must not
        // appear, so only names ending in the .mp4 extension count, matched without regard to case
        // as clip.MP4 shows.
        AppHost.addVideo(AppHost.recordingsDir(), "notes.txt", 4_000_000L);
        AppHost.addVideo(AppHost.recordingsDir(), "mp4", 4_000_000L);
        // Hidden and trashed entries are left out even though they are the newest; restored has an
        // entry with both flags false and so stays listed.
        store(AppHost.addVideo(AppHost.recordingsDir(), "hidden.mp4", 5_000_000L), true, false);
        store(AppHost.addVideo(AppHost.recordingsDir(), "trashed.mp4", 5_000_000L), false, true);
        store(AppHost.addVideo(AppHost.recordingsDir(), "restored.mp4", 500_000L), false, false);

        ActGallery gallery = start();

        assertEquals(Arrays.asList("clip.MP4", "middle.mp4", "old.mp4", "restored.mp4"), titles(gallery));
        String firstRow = AppHost.rows(gallery.binding.mRecyclerView).get(0);
        assertTrue(firstRow, firstRow.contains("Duration: "));
        // Every file addVideo writes is expected to be 14 bytes long.
        assertTrue(firstRow, firstRow.contains("Size: 14 bytes"));
        assertTrue(firstRow, firstRow.contains(utils.FileUtils.getFormattedDate(new File(downloadsDir(), "clip.MP4"))));
        assertEquals(View.GONE, gallery.binding.includeNoRecord.llNoRecord.getVisibility());
        // The trash card counts the one trashed entry, and the label keeps "Item" singular for any
        // count, as the two-item test shows.
        assertEquals("1 Item Added", gallery.binding.tvRecoverCount.getText().toString());
        // A video with no saved note carries the text "Note: NA".
        assertEquals("Note: NA", gallery.mediaList.get(0).note);
    }

    @Test
    public void withoutOverlayPermissionNothingLoads() throws Exception {
        AppHost.addVideo(AppHost.recordingsDir(), "a.mp4", 1_000_000L);
        // With overlay permission denied the activity sets up but never loads: mediaList and the
        // adapter stay null and the trash label stays empty.
        ShadowSettings.setCanDrawOverlays(false);
        ActGallery gallery = Robolectric.buildActivity(ActGallery.class).setup().get();
        AppHost.idle();
        assertNull(gallery.mediaList);
        assertNull(gallery.binding.mRecyclerView.getAdapter());
        assertEquals("", gallery.binding.tvRecoverCount.getText().toString());
    }

    @Test
    public void searchMatchesNameOrSavedNoteAndClearingRestoresWithAdsWrapping() throws Exception {
        File beach = AppHost.addVideo(AppHost.recordingsDir(), "Beach.mp4", 1_000_000L);
        AppHost.addVideo(AppHost.recordingsDir(), "office.mp4", 2_000_000L);
        NotesData note = new NotesData();
        note.localFilePath = AppHost.recordingsDir() + "/office.mp4";
        note.fileName = "office.mp4";
        note.notes = "Meeting with Bob";
        // The note is keyed by the full path of office.mp4, and that path is how the gallery
        // matches it to the file.
        HiddenEyeApp.dbHelper.insertNote(note);
        ActGallery gallery = start();
        assertTrue(gallery.binding.mRecyclerView.getAdapter() instanceof MaxRecyclerAdapter);
        assertEquals("Meeting with Bob", gallery.mediaList.get(0).note);

        // Search trims surrounding spaces, ignores case and matches the saved note text as well as
        // the file name.
        gallery.binding.edSearch.setText("  BOB ");
        assertEquals(Arrays.asList("office.mp4"), titles(gallery));
        gallery.binding.edSearch.setText("beach");
        assertEquals(Arrays.asList("Beach.mp4"), titles(gallery));
        gallery.binding.edSearch.setText("none of these");
        assertEquals(0, titles(gallery).size());
        // Clearing the query brings back the full list in its newest-first order, and filtering
        // never touches the files on disk.
        gallery.binding.edSearch.setText("");
        assertEquals(Arrays.asList("office.mp4", "Beach.mp4"), titles(gallery));
        assertTrue(beach.exists());
    }

    @Test
    public void premiumShowsThePlainAdapterAndSearchWorksOnIt() throws Exception {
        AppSharedPreferences.getSharePreference(AppHost.app()).setPremiumUser(true);
        AppHost.addVideo(AppHost.recordingsDir(), "one.mp4", 1_000_000L);
        AppHost.addVideo(AppHost.recordingsDir(), "two.mp4", 2_000_000L);
        ActGallery gallery = start();
        // For premium users the plain video adapter is set directly, with no ad wrapper.
        assertSame(gallery.videoAdapter, gallery.binding.mRecyclerView.getAdapter());
        gallery.binding.edSearch.setText("ONE");
        assertEquals(Arrays.asList("one.mp4"), titles(gallery));
    }

    @Test
    public void adPlacementsFollowTheCodeAndRequest121ReWraps() throws Exception {
        AppHost.addVideo(AppHost.recordingsDir(), "one.mp4", 1_000_000L);
        ActGallery gallery = start();
        MaxRecyclerAdapter wrapped = (MaxRecyclerAdapter) gallery.binding.mRecyclerView.getAdapter();
        // On first load the wrapper puts the first ad at position 3 and repeats one every 4 rows.
        assertEquals(Arrays.asList(3), wrapped.settings.fixedPositions);
        assertEquals(4, wrapped.settings.repeatingInterval);
        assertSame(gallery.videoAdapter, wrapped.wrapped);

        // A cancelled result for 121 keeps the very same wrapper object.
        gallery.onActivityResult(121, Activity.RESULT_CANCELED, null);
        assertSame(wrapped, gallery.binding.mRecyclerView.getAdapter());
        // An OK result for 121 builds a new wrapper with position 2 and interval 3, so a rewrap
        // uses different settings from the first wrap.
        gallery.onActivityResult(121, Activity.RESULT_OK, null);
        MaxRecyclerAdapter rewrapped = (MaxRecyclerAdapter) gallery.binding.mRecyclerView.getAdapter();
        assertEquals(Arrays.asList(2), rewrapped.settings.fixedPositions);
        assertEquals(3, rewrapped.settings.repeatingInterval);

        AppSharedPreferences.getSharePreference(gallery).setPremiumUser(true);
        // Once premium is set, the same OK result drops the wrapper and installs the plain
        // adapter.
        gallery.onActivityResult(121, Activity.RESULT_OK, null);
        assertSame(gallery.videoAdapter, gallery.binding.mRecyclerView.getAdapter());
    }

    @Test
    public void request112ReloadsOnlyWithOkAndRefreshFlag() throws Exception {
        AppHost.addVideo(AppHost.recordingsDir(), "one.mp4", 1_000_000L);
        ActGallery gallery = start();
        // two.mp4 is added after launch, so it shows up only after a reload.
        AppHost.addVideo(AppHost.recordingsDir(), "two.mp4", 2_000_000L);

        // Neither OK without the IS_REFRESH extra, nor the extra with CANCELED, nor request 111
        // reloads the list.
        gallery.onActivityResult(112, Activity.RESULT_OK, new Intent());
        gallery.onActivityResult(112, Activity.RESULT_CANCELED, new Intent().putExtra("IS_REFRESH", true));
        gallery.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("IS_REFRESH", true));
        AppHost.idle();
        assertEquals(Arrays.asList("one.mp4"), titles(gallery));

        // Only request 112 with RESULT_OK and IS_REFRESH true reloads, which puts the newer
        // two.mp4 first.
        gallery.onActivityResult(112, Activity.RESULT_OK, new Intent().putExtra("IS_REFRESH", true));
        AppHost.idle();
        assertEquals(Arrays.asList("two.mp4", "one.mp4"), titles(gallery));
    }

    @Test
    public void trashCardCountsOpensTrashAndReloadsOnOk() throws Exception {
        store(AppHost.addVideo(AppHost.recordingsDir(), "a.mp4", 1_000_000L), false, true);
        store(AppHost.addVideo(AppHost.recordingsDir(), "b.mp4", 2_000_000L), false, true);
        ActGallery gallery = start();
        assertEquals("2 Item Added", gallery.binding.tvRecoverCount.getText().toString());
        assertEquals(0, titles(gallery).size());

        // Clicking the trash card starts TrashActivity for a result.
        gallery.binding.cardBanner.performClick();
        ShadowActivity shadow = shadowOf(gallery);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(TrashActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Removing a.mp4's entry before returning OK makes the file listed again, so the reload
        // rereads the database and recounts the trash.
        HiddenEyeApp.databaseHelper.deleteByPath(AppHost.recordingsDir() + "/a.mp4");
        shadow.receiveResult(opened.intent, Activity.RESULT_OK, null);
        AppHost.idle();
        assertEquals(Arrays.asList("a.mp4"), titles(gallery));
        assertEquals("1 Item Added", gallery.binding.tvRecoverCount.getText().toString());
    }

    @Test
    public void interstitialReloadsAfterHiddenAndBackArrowCloses() throws Exception {
        ActGallery gallery = start();
        // The interstitial loads once at start and once more each time an ad is hidden.
        assertEquals(1, gallery.interstitialAd.loadCount);
        new AdLoadListener(gallery).onAdHidden(null);
        assertEquals(2, gallery.interstitialAd.loadCount);

        assertEquals(View.VISIBLE, gallery.binding.includeToolBar.ivBack.getVisibility());
        gallery.binding.includeToolBar.ivBack.performClick();
        assertTrue(gallery.isFinishing());
        // The progress overlay must not be showing while the activity finishes.
        assertFalse(gallery.binding.includeProgressBar.rlProgress.getVisibility() == View.VISIBLE);
    }
}
