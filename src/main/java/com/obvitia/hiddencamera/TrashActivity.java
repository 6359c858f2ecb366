/*
 * Trash screen. onCreate loads the trashed CacheEntry rows once from the store into trashItems,
 * which backs TrashAdapter and the empty-state view. A tap on a row passes its current adapter
 * position to restore. restore checks premium, removes the entry from the list and the store, and
 * updates the rows, the empty view and the activity result.
 */
package com.obvitia.hiddencamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitia.hiddencamera.app.HiddenEyeApp;

import java.util.List;

import app.gallery.VideoAdapter;
import butterknife.ButterKnife;
import entities.CacheEntry;
import utils.AdsUtils;

/**
 * Lists the videos in trash. Tapping one restores it to the gallery (premium).
 */
public class TrashActivity extends AppCompatActivity {
    public RecyclerView mRecyclerView;
    public LinearLayout llNoRecord;
    public ImageView ivBack;
    public TextView tvTitle;
    public List<CacheEntry> trashItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trash);
        ButterKnife.bind(this);
        tvTitle.setText("Trash");
        ivBack.setOnClickListener(view -> finish());
        // Loaded once, so changes made elsewhere while this screen is open are not picked up.
        trashItems = HiddenEyeApp.databaseHelper.getTrashItems();
        llNoRecord.setVisibility(trashItems.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new TrashAdapter());
    }

    /**
     * Premium restores: the store row goes, so the gallery lists the video again. Others get the
     * upgrade dialog. A row that is animating out has no position; a tap on it does nothing.
     */
    public void restore(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (!AdsUtils.getInstance(this).isPremium()) {
            // A bare VideoAdapter with only activity set is made to show the same upgrade dialog
            // that the gallery rows use.
            VideoAdapter premiumDialog = new VideoAdapter();
            premiumDialog.activity = this;
            premiumDialog.showPremiumDialog();
            return;
        }
        // The list shrinks before notifyItemRemoved so the adapter's count already matches. With
        // three items, restoring position 1 leaves two, and the row below moves up.
        CacheEntry entry = trashItems.remove(position);
        HiddenEyeApp.databaseHelper.deleteByPath(entry.path);
        mRecyclerView.getAdapter().notifyItemRemoved(position);
        llNoRecord.setVisibility(trashItems.isEmpty() ? View.VISIBLE : View.GONE);
        // RESULT_OK lets the screen that opened the trash reload its list.
        setResult(RESULT_OK);
        Toast.makeText(this, "Video restored", Toast.LENGTH_SHORT).show();
    }

    final class TrashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The subclass is empty and anonymous because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trash, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            CacheEntry entry = trashItems.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvVideoTitle)).setText(entry.title);
            ((TextView) holder.itemView.findViewById(R.id.tvDuration)).setText("Duration: " + entry.duration);
            ((TextView) holder.itemView.findViewById(R.id.tvSize)).setText("Size: " + entry.size);
            // The position is read at tap time, so a row moved by an earlier restore still maps to
            // the right entry.
            holder.itemView.setOnClickListener(view -> restore(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return trashItems.size();
        }
    }
}
