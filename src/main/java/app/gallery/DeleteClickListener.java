/*
 * Shows a confirmation dialog when a hidden video's lock icon is tapped. The positive button is
 * wired to a DeleteVideoListener built from the host, the bound video and 1. The adapter's
 * actionListener must be a HiddenVideoActionHandler, whose activity hosts the dialog and supplies
 * the title string.
 */
package app.gallery;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvitia.hiddencamera.DeleteVideoListener;
import com.obvitia.hiddencamera.DismissDialogListener;
import com.obvitia.hiddencamera.HiddenVideoActionHandler;

import np.NPFog;

import model.MediaItem;

public final class DeleteClickListener implements View.OnClickListener {
    public final HiddenVideoAdapter adapter;
    public final MediaItem video;

    public DeleteClickListener(HiddenVideoAdapter adapter, MediaItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        // The cast throws ClassCastException if the adapter holds any other listener type, and
        // host.activity must be non-null for the builder.
        HiddenVideoActionHandler host = (HiddenVideoActionHandler) this.adapter.actionListener;
        int titleRes = NPFog.d(2136792490);
        AlertDialog.Builder builder = new AlertDialog.Builder(host.activity).setTitle(host.activity.getString(titleRes));
        builder.setMessage("Are you sure delete this video?");
        DismissDialogListener cancelListener = new DismissDialogListener(1);
        builder.setNegativeButton("NO", cancelListener);
        // The MediaItem captured when the row was bound is passed on, so the dialog acts on that
        // video and not on whatever row now sits at that position.
        builder.setPositiveButton("Permanently Delete", new DeleteVideoListener(host, this.video, 1));
        AlertDialog dialog = builder.create();
        dialog.show();
        try {
            // Dialog buttons exist only once the dialog is shown, so the recolor has to come after
            // show().
            TextView btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (btnPositive != null) {
                btnPositive.setTextColor(Color.RED);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
