/*
 * Closes the save progress dialog and then shows a short toast; VideoSaveHelper.postToast posts it
 * to the main looper.
 */
package app.gallery;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    /**
     * Always true, so every run dismisses progressDialog first and throws if the dialog is null.
     */
    public final boolean dismissFirst = true;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.dismissFirst) {
            VideoAdapter.VideoSaveHelper.progressDialog.dismiss();
        }
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
