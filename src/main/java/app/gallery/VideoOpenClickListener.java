/*
 * Row handler that starts ActExoVideoPlayer from the adapter's activity, passing the video's file
 * path as a string extra.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.obvitia.hiddencamera.ActExoVideoPlayer;

import model.MediaItem;

/**
 * Row tap: plays the video.
 */
public final class VideoOpenClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;

    public VideoOpenClickListener(VideoAdapter adapter, MediaItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ActExoVideoPlayer.class);
        // The key is the player's own EXTRA_PATH constant, so sender and receiver use the same
        // name.
        intent.putExtra(ActExoVideoPlayer.EXTRA_PATH, this.video.path);
        this.adapter.activity.startActivity(intent);
    }
}
