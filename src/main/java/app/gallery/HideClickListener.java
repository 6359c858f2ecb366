/*
 * Row handler that builds a CacheEntry from the MediaItem and flags it hidden. It then hands the
 * store insert to BackgroundTask together with the video and its view holder.
 */
package app.gallery;

import android.view.View;

import com.obvitia.hiddencamera.app.HiddenEyeApp;

import entities.CacheEntry;
import model.MediaItem;
import tasks.BackgroundTask;

/**
 * Hides the video from the gallery: stores it as hidden, then drops its row.
 */
public final class HideClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;
    public final VideoAdapter.VideoViewHolder holder;

    public HideClickListener(VideoAdapter adapter, MediaItem video, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    /**
     * Copies the five display fields and leaves hidden and inTrash at their defaults, so each
     * caller sets only its own flag; TrashClickListener uses the same helper.
     */
    static CacheEntry entryFor(MediaItem video) {
        CacheEntry entry = new CacheEntry();
        entry.path = video.path;
        entry.title = video.title;
        entry.duration = video.duration;
        entry.size = video.size;
        entry.note = video.note;
        return entry;
    }

    @Override
    public final void onClick(View v) {
        final CacheEntry entry = entryFor(this.video);
        entry.hidden = true;
        // BackgroundTask runs the insert as a lambda; entry is final so the lambda can capture it.
        BackgroundTask.execute(this.adapter, () -> HiddenEyeApp.databaseHelper.database.itemDao().insert(entry),
                new VideoHolderPair(this.video, this.holder));
    }
}
