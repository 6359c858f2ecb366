/*
 * Support screen. A RecyclerView shows the four fixed entries of moreItems through MoreAdapter. A
 * tap on a row goes by its position to onMoreItemClicked, which calls the matching Utils action.
 * The banner is requested under the "banner" key.
 */
package com.obvitia.hiddencamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitia.hiddencamera.appUtils.Utils;
import com.obvitia.hiddencamera.applovin.ApplovinAdHelper;
import com.obvitia.hiddencamera.model.MoreItem;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Support: rate, share, feedback and more apps, with the banner below.
 */
public class ActSupport extends AppCompatActivity {
    public ImageView ivBack;
    public RecyclerView mRecyclerView;
    public TextView tvTitle;
    /**
     * Order matters: onMoreItemClicked maps positions 0 to 3 to these entries. Reordering the list
     * without changing the switch sends taps to the wrong action.
     */
    public final List<MoreItem> moreItems = Arrays.asList(
            new MoreItem("Rate Us", R.drawable.ic_rate_us),
            new MoreItem("Share App", R.drawable.ic_share),
            new MoreItem("Feedback", R.drawable.ic_feedback),
            new MoreItem("More Apps", R.drawable.ic_more_apps));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
        ButterKnife.bind(this);
        tvTitle.setText("Support");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new MoreAdapter());
        new ApplovinAdHelper(this).handleBannerAds("banner");
    }

    public void onViewClicked(View view) {
        // Only ivBack closes the screen; a tap on tvTitle reaches here and does nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTitle:
                break;
        }
    }

    /**
     * Position 3, and any other value, falls to the default branch and opens more apps. For
     * example, position 2 opens feedback.
     */
    void onMoreItemClicked(int position) {
        switch (position) {
            case 0:
                Utils.rateUs(this);
                break;
            case 1:
                Utils.shareAppPromotionLink(this);
                break;
            case 2:
                Utils.feedback(this);
                break;
            default:
                Utils.moreApp(this);
                break;
        }
    }

    final class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            MoreItem item = moreItems.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvMoreName)).setText(item.getName());
            ((ImageView) holder.itemView.findViewById(R.id.ivMoreIcon)).setImageResource(item.getmIcon());
            // The position is read with getAdapterPosition at tap time rather than captured at
            // bind time, so it follows the row's current place.
            holder.itemView.setOnClickListener(view -> onMoreItemClicked(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Tied to moreItems, so the row count stays in step with the list that the click
            // switch indexes.
            return moreItems.size();
        }
    }
}
