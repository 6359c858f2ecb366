/*
 * Handles the yes button of the hide dialog. It records the video in the database as hidden and
 * marks the in-memory MediaItem hidden. It then refreshes the row and tells the host activity that
 * the hidden state changed.
 */
package app.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import com.obvitia.hiddencamera.HiddenVideoActionHandler;
import com.obvitia.hiddencamera.app.HiddenEyeApp;

import database.DatabaseHelper;
import entities.CacheEntry;
import model.MediaItem;

public final class HideConfirmListener implements DialogInterface.OnClickListener {
    public final HiddenVideoAdapter adapter;
    public final MediaItem video;
    public final int position;

    public HideConfirmListener(HiddenVideoAdapter adapter, MediaItem video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CacheEntry entry = new CacheEntry();
        entry.title = video.title;
        entry.path = video.path;
        entry.inTrash = false;
        entry.hidden = true;
        entry.duration = video.duration;
        entry.note = "Empty";
        entry.size = video.size;
        DatabaseHelper dbHelper = HiddenEyeApp.databaseHelper;
        // The insert runs on the helper's executor, so the UI updates below neither wait for it
        // nor learn whether it succeeded.
        dbHelper.executor.submit(() -> dbHelper.database.itemDao().insert(entry));
        // Setting hidden before notifyItemChanged lets the rebind show the green label, the lock
        // icon and the overlay.
        video.hidden = true;
        Toast.makeText(adapter.activity, "Video Hide successfully", Toast.LENGTH_SHORT).show();
        adapter.notifyItemChanged(this.position);
        HiddenVideoActionHandler host = (HiddenVideoActionHandler) adapter.actionListener;
        host.activity.onHiddenChanged(video.hidden);
    }
}
