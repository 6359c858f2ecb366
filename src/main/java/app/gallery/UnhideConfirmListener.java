/*
 * Handles the yes button of the show dialog. It removes the video's database row by path, clears
 * hidden on the shared MediaItem, refreshes the row and reports the new state to the host
 * activity.
 */
package app.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import com.obvitia.hiddencamera.HiddenVideoActionHandler;
import com.obvitia.hiddencamera.app.HiddenEyeApp;

import model.MediaItem;

public final class UnhideConfirmListener implements DialogInterface.OnClickListener {
    public final HiddenVideoAdapter adapter;
    public final MediaItem video;
    public final int position;

    public UnhideConfirmListener(HiddenVideoAdapter adapter, MediaItem video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The row is keyed by file path, the same path HideConfirmListener stores on insert.
        HiddenEyeApp.databaseHelper.deleteByPath(video.path);
        video.hidden = false;
        Toast.makeText(adapter.activity, "Removed from Hide", Toast.LENGTH_SHORT).show();
        adapter.notifyItemChanged(this.position);
        HiddenVideoActionHandler host = (HiddenVideoActionHandler) adapter.actionListener;
        host.activity.onHiddenChanged(video.hidden);
    }
}
