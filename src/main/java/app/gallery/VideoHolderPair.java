/*
 * Pairs a MediaItem with the VideoViewHolder that shows it, as a BackgroundTask.Callback holding
 * both as final fields.
 */
package app.gallery;

import model.MediaItem;
import tasks.BackgroundTask;

public final class VideoHolderPair implements BackgroundTask.Callback {
    public final MediaItem video;
    public final VideoAdapter.VideoViewHolder holder;

    public VideoHolderPair(MediaItem video, VideoAdapter.VideoViewHolder holder) {
        this.video = video;
        this.holder = holder;
    }
}
