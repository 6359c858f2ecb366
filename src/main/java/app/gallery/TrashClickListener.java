/*
 * Row handler that builds the same CacheEntry as HideClickListener and flags it inTrash. It then
 * hands the store insert to BackgroundTask with the video and its holder.
 */
package app.gallery;

import android.view.View;

import com.obvitia.hiddencamera.app.HiddenEyeApp;

import entities.CacheEntry;
import model.MediaItem;
import tasks.BackgroundTask;

/**
 * Moves the video to trash: stores it as in trash, then drops its row.
 */
public final class TrashClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;
    public final VideoAdapter.VideoViewHolder holder;

    public TrashClickListener(VideoAdapter adapter, MediaItem video, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final CacheEntry entry = HideClickListener.entryFor(this.video);
        // ActHiddenVideos skips entries that have inTrash set, and TrashActivity lists them
        // through getTrashItems.
        entry.inTrash = true;
        BackgroundTask.execute(this.adapter, () -> HiddenEyeApp.databaseHelper.database.itemDao().insert(entry),
                new VideoHolderPair(this.video, this.holder));
    }
}
