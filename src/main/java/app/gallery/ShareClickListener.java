/*
 * Row handler that checks premium at tap time. It then wraps the video file in a FileProvider
 * content uri and offers it to other apps through a send chooser.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import model.MediaItem;
import utils.AdsUtils;

/**
 * Sharing is premium: the file goes out as a content uri of the app's FileProvider.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;

    public ShareClickListener(VideoAdapter adapter, MediaItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.adapter.activity;
        if (!AdsUtils.getInstance(activity).isPremium()) {
            this.adapter.showPremiumDialog();
            return;
        }
        // The authority must equal the provider's authority in the manifest, and the file must lie
        // under its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(this.video.path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share video"));
    }
}
