/*
 * Button handler for one video row. At tap time it asks AdsUtils whether the user is premium. If
 * so, it saves the file at video.path through VideoAdapter.VideoSaveHelper; if not, it opens the
 * adapter's upgrade dialog.
 */
package app.gallery;

import android.view.View;

import model.MediaItem;
import utils.AdsUtils;

/**
 * Download is the save of a premium user; others get the upgrade dialog.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;

    public DownloadClickListener(VideoAdapter adapter, MediaItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        if (AdsUtils.getInstance(this.adapter.activity).isPremium()) {
            VideoAdapter.VideoSaveHelper.saveVideo(this.adapter.activity, this.video.path);
        } else {
            this.adapter.showPremiumDialog();
        }
    }
}
