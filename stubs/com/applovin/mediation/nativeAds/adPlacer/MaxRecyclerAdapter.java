package com.applovin.mediation.nativeAds.adPlacer;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. Wraps the app's adapter: shows exactly its rows (no ad is ever placed) and forwards its change
 * notifications.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MaxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MaxAdPlacerSettings settings;
    public final RecyclerView.Adapter wrapped;

    public MaxRecyclerAdapter(MaxAdPlacerSettings settings, RecyclerView.Adapter adapter, Activity activity) {
        this.settings = settings;
        this.wrapped = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** No ad network: nothing is loaded, and the rows stay as they are. */
    public void loadAds() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes the position on unchanged; the real adapter first maps it past placed ad rows.
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts only the wrapped rows; the real adapter adds the ad rows it places.
        return wrapped.getItemCount();
    }
}
