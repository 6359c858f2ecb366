/*
 * Tests the crop flow from end to end. The crop button on a gallery row starts the trimmer for a
 * result, and the trimmer cuts the chosen range into a new file on a background executor while a
 * progress notification shows. The gallery rescans when it is handed the result. Further tests
 * cover the notification helper alone, the cases where crop is refused, and cancelling. Recording
 * files and their metadata are staged in Robolectric's media shadows before any activity starts.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.obvitia.hiddencamera.appUtils.Constant;
import com.ralvanix.videotrimmer.utils.MyNotificationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import recording.RecordingState;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    @After
    public void stopRecording() {
        // RecordingState is static, so a path set by one test would otherwise still block crops in
        // the next one.
        RecordingState.currentVideoPath = "";
    }

    private static File playableVideo(String name, String durationMs) throws Exception {
        // A fixed modified time of 1_000_000 ms gives every staged file the same known date.
        File video = AppHost.addVideo(AppHost.recordingsDir(), name, 1_000_000L);
        String path = video.getAbsolutePath();
        // Registers a duration and a 640x480 frame for this path, so the retriever reports them
        // for the staged file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(durationMs), 0));
        return video;
    }

    private static View firstRow(ActGallery gallery) {
        // rows forces a layout so that child 0 exists; with no rows, getChildAt returns null.
        AppHost.rows(gallery.binding.mRecyclerView);
        return gallery.binding.mRecyclerView.getChildAt(0);
    }

    @Test
    public void cropTrimsTheChosenRangeIntoANewFileAndTheGalleryReloads() throws Exception {
        File video = playableVideo("clip.mp4", "12000");
        byte[] samples = new byte[3000];
        Arrays.fill(samples, (byte) 7);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getAbsolutePath()), MediaFormat.createVideoFormat("video/avc", 640, 480), samples);
        ActGallery gallery = (ActGallery) AppHost.launch().get();

        firstRow(gallery).findViewById(R.id.ivCrop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        // The gallery must use 112 here; the test feeds the same code back to onActivityResult
        // below.
        assertEquals(112, crop.requestCode);
        assertEquals(video.getAbsolutePath(), crop.intent.getStringExtra("url_video"));

        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, crop.intent).setup().get();
        // The 12000 ms in the metadata shows as 0:12, in minutes and zero-padded seconds.
        assertEquals("Length: 0:12", ((android.widget.TextView) trimmer.findViewById(R.id.tvClipLength)).getText().toString());
        // Seek bar progress is in milliseconds: 2000 shows as 0:02 and 8000 as 0:08.
        trimmer.sbStart.setProgress(2000);
        trimmer.sbEnd.setProgress(8000);
        assertEquals("Start: 0:02", ((android.widget.TextView) trimmer.findViewById(R.id.tvStart)).getText().toString());
        assertEquals("End: 0:08", ((android.widget.TextView) trimmer.findViewById(R.id.tvEnd)).getText().toString());
        trimmer.findViewById(R.id.btnTrim).performClick();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) trimmer.getSystemService(Context.NOTIFICATION_SERVICE));
        // Pressing trim posts exactly one progress notification.
        assertEquals(1, notifications.size());
        // Waiting on an empty task submitted after the trim assumes the trim is done once this
        // returns; idle then runs the main-thread follow-up.
        VideoTrimmerActivity.executor.submit(() -> { }).get();
        AppHost.idle();

        assertTrue(trimmer.isFinishing());
        assertEquals(0, notifications.size());
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        Intent result = shadowOf(trimmer).getResultIntent();
        // The test takes the output path from Constant.CREATE_FILE_NAME once the trim is done.
        File trimmed = new File(Constant.CREATE_FILE_NAME);
        assertEquals(video.getParentFile(), trimmed.getParentFile());
        assertTrue(trimmed.getName().endsWith(".mp4"));
        // The new file must hold exactly the staged sample bytes.
        assertArrayEquals(samples, Files.readAllBytes(trimmed.toPath()));
        List<Intent> broadcasts = shadowOf(AppHost.app()).getBroadcastIntents();
        // The latest broadcast must carry the trimmed file as its data.
        assertEquals(trimmed.getAbsolutePath(), broadcasts.get(broadcasts.size() - 1).getData().getPath());

        // The result is delivered by hand because the trimmer was built on its own rather than
        // launched by the gallery; idle lets the delayed rescan run.
        gallery.onActivityResult(112, Activity.RESULT_OK, result);
        AppHost.idle();
        // Two items are expected: the original clip and the trimmed copy in the same folder.
        assertEquals(2, gallery.mediaList.size());
        assertTrue(gallery.mediaList.stream().anyMatch(item -> item.path.equals(trimmed.getAbsolutePath())));
    }

    @Test
    public void notificationHelperShowsUpdatesAndCancelsOneProgressNotification() {
        MyNotificationHelper helper = new MyNotificationHelper(AppHost.app());
        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        helper.createNotificationChannel();
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("my_channel").getImportance());
        helper.showProgressNotification();
        assertTrue(shadowOf(notifications.getNotification(1)).isIndeterminate());
        // The arguments are max then progress: (100, 40) gives 40 of 100 and replaces id 1 rather
        // than adding a second notification.
        helper.updateProgressNotification(100, 40);
        Notification updated = notifications.getNotification(1);
        assertEquals(1, notifications.size());
        assertEquals(40, shadowOf(updated).getProgress());
        assertEquals(100, shadowOf(updated).getMax());
        helper.cancelNotification();
        assertEquals(0, notifications.size());
    }

    @Test
    public void cropRefusesTheRecordingABrokenFileAndShortClips() throws Exception {
        File video = playableVideo("short.mp4", "5000");
        ActGallery gallery = (ActGallery) AppHost.launch().get();
        View crop = firstRow(gallery).findViewById(R.id.ivCrop);

        crop.performClick();
        // A 5000 ms clip is refused, so exactly 5 seconds counts as too short.
        assertEquals("Can't crop videos 5 seconds or shorter", ShadowToast.getTextOfLatestToast());
        RecordingState.currentVideoPath = video.getAbsolutePath();
        // The clip is still 5 seconds, so the recording check must run before the length check.
        crop.performClick();
        assertEquals(gallery.getString(R.string.video_recording_in_progress), ShadowToast.getTextOfLatestToast());
        RecordingState.currentVideoPath = "";
        Files.write(video.toPath(), new byte[0]);
        // The metadata still says 5000 ms, so the empty-file check must also come before the
        // length check.
        crop.performClick();
        assertEquals("Invalid video path", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivityForResult());
    }

    @Test
    public void cancelLeavesWithoutAResult() throws Exception {
        File video = playableVideo("clip.mp4", "12000");
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class,
                new Intent().putExtra("url_video", video.getAbsolutePath())).setup().get();
        trimmer.findViewById(R.id.btnCancelTrim).performClick();
        assertTrue(trimmer.isFinishing());
        // An Activity's result code is RESULT_CANCELED unless something sets it, so this also
        // holds if cancel sets no result at all.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trimmer).getResultCode());
    }
}
