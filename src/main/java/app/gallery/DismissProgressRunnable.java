/*
 * Dismisses the shared VideoSaveHelper progress dialog when run; the dialog must already have been
 * created by saveVideo.
 */
package app.gallery;

public final class DismissProgressRunnable implements Runnable {
    @Override
    public void run() {
        VideoAdapter.VideoSaveHelper.progressDialog.dismiss();
    }
}
