/*
 * Opens the trimming screen for a video after three checks. The file must not be the one being
 * recorded, it must pass VideoAdapter.isBrokenVideo, and its duration label must not be 1s to 5s.
 * The path goes to VideoTrimmerActivity as the url_video extra, with request code 112.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvitia.hiddencamera.R;
import com.obvitia.hiddencamera.VideoTrimmerActivity;
import com.safedk.android.utils.Logger;

import model.MediaItem;
import recording.RecordingState;

public final class VideoCropClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;

    public VideoCropClickListener(VideoAdapter adapter, MediaItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        // Checked first, so the file still being recorded never reaches the metadata and playback
        // checks.
        if (RecordingState.currentVideoPath.equals(this.video.path)) {
            Toast.makeText(this.adapter.activity, R.string.video_recording_in_progress, Toast.LENGTH_SHORT).show();
            return;
        }
        // The try also catches anything isBrokenVideo throws besides IOException, so such a
        // failure ends the tap after a stack trace is printed.
        try {
            if (VideoAdapter.isBrokenVideo(this.video.path)) {
                Toast.makeText(this.adapter.activity, "Invalid video path", Toast.LENGTH_SHORT).show();
                return;
            }
            String duration = this.video.duration;
            // A null, empty or "0" duration skips the short-video check and opens the trimmer
            // directly.
            if (duration != null && !duration.isEmpty() && !this.video.duration.equals("0")) {
                // Only these exact strings are refused; for example, "5s" is stopped here, but
                // "6s" or "0:05" goes on to the trimmer.
                if (this.video.duration.equals("1s") || this.video.duration.equals("2s") || this.video.duration.equals("3s") || this.video.duration.equals("4s") || this.video.duration.equals("5s")) {
                    Toast.makeText(this.adapter.activity, "Can't crop videos 5 seconds or shorter", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent cropIntent = new Intent(this.adapter.activity, VideoTrimmerActivity.class);
                cropIntent.putExtra("url_video", this.video.path);
                startActivityForResultLogged(this.adapter.activity, cropIntent, 112);
            } else {
                Intent cropIntent = new Intent(this.adapter.activity, VideoTrimmerActivity.class);
                cropIntent.putExtra("url_video", this.video.path);
                startActivityForResultLogged(this.adapter.activity, cropIntent, 112);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like VideoAdapter.startActivityForResultLogged: it logs, then starts the activity only
     * for a non-null intent.
     */
    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
