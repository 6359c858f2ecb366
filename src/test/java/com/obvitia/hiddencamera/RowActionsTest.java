/*
 * Drives the per-row buttons of the gallery list for one 14-byte clip.mp4: play, save, download,
 * share, hide and trash. startWithOneVideo sets the premium flag, adds the file, launches the
 * gallery and has AppHost.rows walk the list before the first child is returned. Saving and
 * database writes run on background executors, so finishBackgroundWork queues an empty task on
 * each, waits for it, then idles the main looper to deliver toasts and list updates. This waits
 * for earlier tasks only when an executor runs them one at a time. RecordingState.currentVideoPath
 * is static and is reset after each test.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvitia.hiddencamera.app.HiddenEyeApp;
import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.gallery.VideoAdapter;
import entities.CacheEntry;
import recording.RecordingState;

@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {
    private ActGallery gallery;
    private File video;

    @After
    public void stopRecording() {
        RecordingState.currentVideoPath = "";
    }

    private View startWithOneVideo(boolean premium) throws Exception {
        AppSharedPreferences.getSharePreference(AppHost.app()).setPremiumUser(premium);
        video = AppHost.addVideo(AppHost.recordingsDir(), "clip.mp4", 1_000_000L);
        gallery = (ActGallery) AppHost.launch().get();
        // Called only for its effect on the list, which must have a laid-out child before
        // getChildAt(0) can return it.
        AppHost.rows(gallery.binding.mRecyclerView);
        return gallery.binding.mRecyclerView.getChildAt(0);
    }

    private static void finishBackgroundWork() throws Exception {
        VideoAdapter.VideoSaveHelper.executor.submit(() -> { }).get();
        HiddenEyeApp.databaseHelper.executor.submit(() -> { }).get();
        AppHost.idle();
    }

    private static String dialogTitle(Dialog dialog) {
        // Reads the dialog title through the appcompat alertTitle view id.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private void assertPremiumDialogOpensPayment() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Go Premium", dialogTitle(dialog));
        // The positive button must start PaymentActivity for a result with request 121, the code
        // the gallery treats as a payment result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult payment = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(121, payment.requestCode);
    }

    @Test
    public void tapPlaysTheVideoAndCloseFinishesThePlayer() throws Exception {
        startWithOneVideo(false).performClick();
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ActExoVideoPlayer.class.getName(), play.getComponent().getClassName());

        ActExoVideoPlayer player = Robolectric.buildActivity(ActExoVideoPlayer.class, play).setup().get();
        // The player must receive the file's absolute path from the intent the gallery started.
        assertEquals(video.getAbsolutePath(), shadowOf(player.andExoPlayerView.videoView).getVideoPath());
        player.ivClose.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void saveCopiesTheFileIntoTheMediaStore() throws Exception {
        View row = startWithOneVideo(false);
        ShadowContentResolver resolver = shadowOf(gallery.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is bound to the URI the save is expected to open after its insert, so the
        // written bytes can be compared with the source file.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), saved);

        row.findViewById(R.id.ivSave).performClick();
        // The progress dialog is a static field of VideoSaveHelper and is already showing before
        // the background copy has run.
        assertTrue(VideoAdapter.VideoSaveHelper.progressDialog.isShowing());
        assertEquals("Saving Video Please Wait...", shadowOf(VideoAdapter.VideoSaveHelper.progressDialog).getMessage().toString());
        finishBackgroundWork();

        assertEquals("Video saved successfully!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(video.toPath()), saved.toByteArray());
        String name = resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // Saved copies get a display name of status_ followed by digits and .mp4, not the source
        // file's name.
        assertTrue(name, name.matches("status_\\d+\\.mp4"));
        assertFalse(VideoAdapter.VideoSaveHelper.progressDialog.isShowing());
    }

    @Test
    public void saveOfAMissingFileOrOfTheRecordingIsRefused() throws Exception {
        View row = startWithOneVideo(false);
        // A path equal to the current recording blocks the save with a toast before any dialog is
        // created.
        RecordingState.currentVideoPath = video.getAbsolutePath();
        row.findViewById(R.id.ivSave).performClick();
        assertEquals(gallery.getString(R.string.video_recording_in_progress), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        RecordingState.currentVideoPath = "";
        // With the file gone the save still runs in the background, reports the missing file,
        // inserts nothing and leaves the dialog not showing.
        assertTrue(video.delete());
        row.findViewById(R.id.ivSave).performClick();
        finishBackgroundWork();
        assertEquals("Video file does not exist.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(gallery.getContentResolver()).getInsertStatements().isEmpty());
        assertFalse(VideoAdapter.VideoSaveHelper.progressDialog.isShowing());
    }

    @Test
    public void downloadSavesForPremiumAndOffersPremiumOtherwise() throws Exception {
        startWithOneVideo(false).findViewById(R.id.ivDownload).performClick();
        assertPremiumDialogOpensPayment();

        // Setting premium on the live gallery takes effect on the next click without a relaunch.
        AppSharedPreferences.getSharePreference(gallery).setPremiumUser(true);
        gallery.binding.mRecyclerView.getChildAt(0).findViewById(R.id.ivDownload).performClick();
        finishBackgroundWork();
        assertEquals("Video saved successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAContentUriForPremiumAndOffersPremiumOtherwise() throws Exception {
        startWithOneVideo(false).findViewById(R.id.ivShare).performClick();
        assertPremiumDialogOpensPayment();

        AppSharedPreferences.getSharePreference(gallery).setPremiumUser(true);
        gallery.binding.mRecyclerView.getChildAt(0).findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared URI goes through the app's content provider, whose authority is the package
        // name plus ".provider", not through a file path.
        assertEquals(gallery.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/clip.mp4"));
    }

    @Test
    public void hideStoresTheVideoAsHiddenAndDropsItsRow() throws Exception {
        startWithOneVideo(false).findViewById(R.id.ivHide).performClick();
        finishBackgroundWork();
        // Hiding removes the row from the adapter and records the path with hidden true and
        // inTrash false.
        assertEquals(0, gallery.videoAdapter.getItemCount());
        CacheEntry entry = HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath());
        assertTrue(entry.hidden);
        assertFalse(entry.inTrash);

        AppHost.addVideo(AppHost.recordingsDir(), "other.mp4", 2_000_000L);
        // A fresh launch lists only other.mp4, so the hidden flag survives a relaunch.
        ActGallery reloaded = (ActGallery) AppHost.launch().get();
        assertEquals(1, reloaded.mediaList.size());
        assertEquals("other.mp4", reloaded.mediaList.get(0).title);

        // run() is called directly, so MultiTaskRunnable with code 11 deletes the path's cache
        // entry on this thread before the check.
        new runnables.MultiTaskRunnable(HiddenEyeApp.databaseHelper, 11, video.getAbsolutePath()).run();
        assertNull(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()));
    }

    @Test
    public void trashStoresTheVideoInTrashAndTheTrashScreenListsIt() throws Exception {
        startWithOneVideo(false).findViewById(R.id.ivTrash).performClick();
        finishBackgroundWork();
        assertEquals(0, gallery.videoAdapter.getItemCount());
        assertTrue(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()).inTrash);

        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        // Trash rows use the same text layout as gallery rows, here with an empty duration and the
        // 14-byte size.
        assertEquals(Arrays.asList("clip.mp4 | Duration:  | Size: 14 bytes |"), AppHost.rows(trash.mRecyclerView));
    }
}
