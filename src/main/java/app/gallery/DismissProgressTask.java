/*
 * A Runnable keyed by an int task id; only id 0 dismisses the static progress dialog that
 * VideoSaveHelper.saveVideo creates.
 */
package app.gallery;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DismissProgressTask implements Runnable {
    public final int taskId;

    public DismissProgressTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // Case 0 throws NullPointerException if saveVideo has never run, because progressDialog
        // starts out null.
        switch (taskId) {
            case 0: {
                VideoAdapter.VideoSaveHelper.progressDialog.dismiss();
                return;
            }
            default: {
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
        }
    }
}
