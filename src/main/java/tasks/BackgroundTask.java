/*
 * Chains a background store write to the removal of one gallery row on the main thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import com.obvitia.hiddencamera.app.HiddenEyeApp;

import app.gallery.VideoAdapter;
import app.gallery.VideoHolderPair;

/**
 * Runs a store write on the store's executor, then, on the main thread, drops the row that the
 * callback names from the gallery adapter.
 */
public final class BackgroundTask {
    /**
     * execute casts the callback to VideoHolderPair, so any other implementation throws
     * ClassCastException on the main thread.
     */
    public interface Callback {
    }

    public static void execute(final VideoAdapter adapter, final Runnable write, final Callback callback) {
        HiddenEyeApp.databaseHelper.executor.execute(new Runnable() {
            @Override
            public void run() {
                write.run();
                // Adapter changes must happen on the main thread; if write throws, this post never
                // happens and the row stays.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        VideoHolderPair pair = (VideoHolderPair) callback;
                        // Read after the write has finished; for example, the holder at index 3 of
                        // 5 removes index 3, and the rows below it move up.
                        int position = pair.holder.getAdapterPosition();
                        // A holder that is no longer shown has no position; nothing to drop then.
                        if (position >= 0 && position < adapter.videos.size()) {
                            adapter.videos.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }
                });
            }
        });
    }
}
