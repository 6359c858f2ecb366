/*
 * Wraps the toolbar's title text and its back button.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvitia.hiddencamera.R;

public final class ToolBarBinding {
    public final TextView tvTitle;
    public final ImageView ivBack;

    private ToolBarBinding(TextView tvTitle, ImageView ivBack) {
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
    }

    public static ToolBarBinding bind(View view) {
        // Both views are searched for under view; either field is null if the layout lacks that
        // id.
        return new ToolBarBinding(view.findViewById(R.id.tvTitle), view.findViewById(R.id.ivBack));
    }
}
