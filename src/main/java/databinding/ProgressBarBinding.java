/*
 * Wraps the root layout of the progress overlay, which the caller passes in.
 */
package databinding;

import android.widget.RelativeLayout;

public final class ProgressBarBinding {
    public final RelativeLayout rlProgress;

    public ProgressBarBinding(RelativeLayout rlProgress) {
        this.rlProgress = rlProgress;
    }
}
