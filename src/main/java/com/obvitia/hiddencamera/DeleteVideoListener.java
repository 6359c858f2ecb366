/*
 * Confirm button of the delete dialog. It deletes the file at video.path and removes its store row
 * by path. It then takes the item out of the screen's adapter list and tells the adapter which row
 * went.
 */
package com.obvitia.hiddencamera;

import android.content.DialogInterface;
import android.widget.Toast;

import com.obvitia.hiddencamera.app.HiddenEyeApp;

import java.io.File;

import app.gallery.HiddenVideoAdapter;
import model.MediaItem;

/**
 * "Permanently Delete": removes the file, its store row and its list row.
 */
public final class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final HiddenVideoActionHandler host;
    public final MediaItem video;
    public final int kind;

    public DeleteVideoListener(HiddenVideoActionHandler host, MediaItem video, int kind) {
        this.host = host;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new File(this.video.path).delete();
        HiddenEyeApp.databaseHelper.deleteByPath(this.video.path);
        HiddenVideoAdapter adapter = this.host.activity.adapter;
        // indexOf goes by MediaItem.equals. A result of -1 means the item is already gone, and
        // then no row is removed or notified.
        int position = adapter.videos.indexOf(this.video);
        if (position >= 0) {
            adapter.videos.remove(position);
            adapter.notifyItemRemoved(position);
        }
        Toast.makeText(this.host.activity, "Video deleted", Toast.LENGTH_SHORT).show();
    }
}
