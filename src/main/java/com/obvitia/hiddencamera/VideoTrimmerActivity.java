/*
 * Trim screen. onCreate reads the clip length in milliseconds and uses it as the range of a start
 * bar and an end bar. trim checks the range, shows a progress notification and runs trimFile on a
 * background thread, which copies samples with MediaExtractor and MediaMuxer into a new file. The
 * outcome is posted back to the main thread: on success getResult publishes the new path and
 * finishes with IS_REFRESH; on failure the partial file is deleted and a toast is shown.
 */
package com.obvitia.hiddencamera;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obvitia.hiddencamera.appUtils.Constant;
import com.obvitia.hiddencamera.appUtils.Utils;
import com.ralvanix.videotrimmer.interfaces.OnTrimVideoListener;
import com.ralvanix.videotrimmer.utils.MyNotificationHelper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Trims the recording in "url_video" between a chosen start and end into a new .mp4 beside it,
 * copying the samples as they are (no re-encoding).
 */
public class VideoTrimmerActivity extends AppCompatActivity implements OnTrimVideoListener {
    /**
     * Static and single-threaded, so trims from any instance of this screen run one after another.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public MyNotificationHelper notificationHelper;
    public String sourcePath;
    public SeekBar sbStart;
    public SeekBar sbEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trimmer);
        notificationHelper = new MyNotificationHelper(this);
        sourcePath = getIntent().getStringExtra("url_video");
        int durationMs = readDurationMs(sourcePath);
        ((TextView) findViewById(R.id.tvClipLength)).setText("Length: " + Utils.formateMilliSeccond(durationMs));
        final TextView tvStart = findViewById(R.id.tvStart);
        final TextView tvEnd = findViewById(R.id.tvEnd);
        sbStart = findViewById(R.id.sbStart);
        sbEnd = findViewById(R.id.sbEnd);
        // Both bars count milliseconds from 0 to the clip length. When the length could not be
        // read it is 0, and both bars stay at 0.
        sbStart.setMax(durationMs);
        sbEnd.setMax(durationMs);
        SeekBar.OnSeekBarChangeListener showTimes = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvStart.setText("Start: " + Utils.formateMilliSeccond(sbStart.getProgress()));
                tvEnd.setText("End: " + Utils.formateMilliSeccond(sbEnd.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(showTimes);
        sbEnd.setOnSeekBarChangeListener(showTimes);
        sbStart.setProgress(0);
        sbEnd.setProgress(durationMs);
        // Called once by hand so the labels show even when setProgress leaves a bar where it was,
        // as with a length of 0.
        showTimes.onProgressChanged(sbEnd, durationMs, false);
        findViewById(R.id.btnCancelTrim).setOnClickListener(view -> cancelAction());
        findViewById(R.id.btnTrim).setOnClickListener(view -> trim());
    }

    /**
     * Duration metadata is a string of milliseconds. A missing value makes parseInt throw, and any
     * failure returns 0.
     */
    static int readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // release has its own try so an exception there cannot replace the value already being
            // returned.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void trim() {
        final long startMs = sbStart.getProgress();
        final long endMs = sbEnd.getProgress();
        // Equal positions also stop here, so a length of 0 never reaches trimFile.
        if (endMs <= startMs) {
            Toast.makeText(this, "The end must come after the start", Toast.LENGTH_SHORT).show();
            return;
        }
        final File source = new File(sourcePath);
        // The new file sits beside the source and is named after the current time in milliseconds,
        // so trims made at different moments get different names.
        final File target = new File(source.getParentFile(), "trim_" + System.currentTimeMillis() + ".mp4");
        getStartEncoding(Uri.fromFile(source));
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                // Bar positions are in milliseconds and the extractor works in microseconds: a
                // start of 2500 ms becomes 2,500,000 µs.
                trimFile(source, target, startMs * 1000, endMs * 1000);
                // getResult and the toast touch the UI, so they are posted to the main looper.
                mainHandler.post(() -> getResult(Uri.fromFile(target), true));
            } catch (Exception e) {
                e.printStackTrace();
                target.delete();
                mainHandler.post(() -> {
                    notificationHelper.cancelNotification();
                    Toast.makeText(this, "Failed to trim video", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Copies every track's samples from startUs up to endUs, shifted to start at zero. Extraction
     * starts at the sync sample before startUs, so a video track starts on a key frame.
     */
    static void trimFile(File source, File target, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source.getAbsolutePath());
            muxer = new MediaMuxer(target.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each source track index to the muxer's track index; each sample is routed
            // through getSampleTrackIndex.
            int[] muxerTracks = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any track declares, so
            // one buffer can hold any sample.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                // Every track is added in this loop, before muxer.start, because MediaMuxer
                // rejects addTrack after it has started.
                muxerTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // One seek moves all selected tracks. With key frames every second and a start of
            // 2,500,000 µs, reading begins at 2,000,000 µs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstSampleUs = -1;
            while (true) {
                buffer.clear();
                info.size = extractor.readSampleData(buffer, 0);
                long sampleTimeUs = extractor.getSampleTime();
                // The loop stops when readSampleData returns a negative size at the end of the
                // data, or at the first sample of any track past endUs.
                if (info.size < 0 || sampleTimeUs > endUs) {
                    break;
                }
                if (firstSampleUs < 0) {
                    firstSampleUs = sampleTimeUs;
                }
                info.offset = 0;
                // Times are shifted so the first written sample sits at 0. If the first sample is
                // at 2,000,000 µs, one at 2,033,333 µs is written at 33,333.
                info.presentationTimeUs = sampleTimeUs - firstSampleUs;
                // Carries the extractor's sync flag over as the muxer's key-frame flag, so the
                // output keeps its seek points.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop finalizes the file. It is skipped when an exception leaves the loop, but
            // release in finally still runs for both objects.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }

    @Override
    public void getStartEncoding(Uri uri) {
        // The channel is created before the notification is shown, because Android 8 and later
        // need a channel to post one.
        notificationHelper.createNotificationChannel();
        notificationHelper.showProgressNotification();
    }

    @Override
    public void getResult(Uri uri, boolean isReturnToParent) {
        notificationHelper.cancelNotification();
        Constant.CREATE_FILE_NAME = uri.getPath();
        Utils.refreshAndroidGallery(this);
        setResult(RESULT_OK, new Intent().putExtra("IS_REFRESH", true));
        finish();
    }

    @Override
    public void cancelAction() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
