/*
 * Holds the views of the gallery layout, and carries each included sub-layout as its own binding
 * object.
 */
package databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gallery layout's views, looked up by ActGallery.onCreate.
 */
public final class GalleryBinding {
    public final RelativeLayout rootView;
    public final CardView cardBanner;
    public final EditText edSearch;
    /**
     * Its llNoRecord is the block shown when the gallery has no recordings.
     */
    public final NoRecordBinding includeNoRecord;
    public final ProgressBarBinding includeProgressBar;
    public final ToolBarBinding includeToolBar;
    public final RecyclerView mRecyclerView;
    /**
     * Shows the count text, which reads "Zero Item Added" when there are no recordings.
     */
    public final TextView tvRecoverCount;

    /**
     * The caller looks up every view and passes it in; nothing here checks for null.
     */
    public GalleryBinding(RelativeLayout rootView, CardView cardBanner, EditText edSearch, NoRecordBinding includeNoRecord,
                          ProgressBarBinding includeProgressBar, ToolBarBinding includeToolBar, RecyclerView mRecyclerView,
                          TextView tvRecoverCount) {
        this.rootView = rootView;
        this.cardBanner = cardBanner;
        this.edSearch = edSearch;
        this.includeNoRecord = includeNoRecord;
        this.includeProgressBar = includeProgressBar;
        this.includeToolBar = includeToolBar;
        this.mRecyclerView = mRecyclerView;
        this.tvRecoverCount = tvRecoverCount;
    }
}
