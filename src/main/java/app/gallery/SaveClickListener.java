/*
 * Row handler that saves the file at video.path through VideoAdapter.VideoSaveHelper on every tap,
 * with no premium check, unlike DownloadClickListener.
 */
package app.gallery;

import android.view.View;

import model.MediaItem;

public final class SaveClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;

    public SaveClickListener(VideoAdapter adapter, MediaItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        VideoAdapter.VideoSaveHelper.saveVideo(this.adapter.activity, this.video.path);
    }
}
