/*
 * Wraps the root of the no-record layout and its message text.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvitia.hiddencamera.R;

public final class NoRecordBinding {
    public final LinearLayout llNoRecord;
    public final TextView tvNoRecord;

    private NoRecordBinding(LinearLayout llNoRecord, TextView tvNoRecord) {
        this.llNoRecord = llNoRecord;
        this.tvNoRecord = tvNoRecord;
    }

    /**
     * view is the included layout's root.
     */
    public static NoRecordBinding bind(View view) {
        // A root that is not a LinearLayout throws ClassCastException; a missing tvNoRecord leaves
        // that field null.
        return new NoRecordBinding((LinearLayout) view, view.findViewById(R.id.tvNoRecord));
    }
}
