/*
 * RecyclerView adapter that lists videos with their hidden state. Callers must set the activity,
 * videos and actionListener fields before the list binds. Each bind wires the row container to
 * HideToggleListener, which opens the hide, unhide or premium dialog, and wires the lock icon to
 * DeleteClickListener. Those listeners change the shared MediaItem and call notifyItemChanged, so
 * the row rebinds in its new state. Thumbnails are loaded through Glide straight from each video
 * file.
 */
package app.gallery;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitia.hiddencamera.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.util.ArrayList;

import np.NPFog;

import model.MediaItem;

public final class HiddenVideoAdapter extends RecyclerView.Adapter {

    public Activity activity;

    /**
     * getItemCount and onBindViewHolder read this backing list directly, so it must be non-null,
     * and any change to it needs a matching notify call.
     */
    public ArrayList<MediaItem> videos;

    public interface HiddenVideoActionListener {
    }

    /**
     * The listeners cast this to HiddenVideoActionHandler before using it, so any other
     * implementation fails when a row is clicked.
     */
    public HiddenVideoActionListener actionListener;

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HiddenVideoViewHolder vHolder = (HiddenVideoViewHolder) holder;

        MediaItem video = videos.get(position);

        vHolder.titleText.setText(video.title);
        vHolder.durationText.setText("Duration: " + video.duration);
        vHolder.sizeText.setText("Size: " + video.size);

        // Set CheckBox state
        vHolder.selectBox.setChecked(video.hidden);

        // Update the UI based on the boolean value
        if (video.hidden) {

            vHolder.statusLabel.setText("Hidden");
            vHolder.statusLabel.setBackgroundResource(R.drawable.rounded_shape_green);
            vHolder.lockIcon.setVisibility(View.VISIBLE);

            // Bound views are reused across rows, so both branches must set every view they touch;
            // without the GONE calls, the lock icon and overlay would leak onto rows that are not
            // hidden.
            vHolder.overlay.setVisibility(View.VISIBLE);


        } else {
            vHolder.statusLabel.setText("Not Hidden");
            vHolder.statusLabel.setBackgroundResource(R.drawable.rounded_shape_red);
            vHolder.lockIcon.setVisibility(View.GONE);
            vHolder.overlay.setVisibility(View.GONE);

        }

        // Fresh listeners are created on every bind so that each one holds this row's MediaItem
        // and position.
        HideToggleListener hideToggle = new HideToggleListener(this, video, position);
        vHolder.container.setOnClickListener(hideToggle);

        vHolder.lockIcon.setOnClickListener(new DeleteClickListener(this, video));


        try {
            vHolder.dateText.setText(video.date);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Load the video file as the thumbnail
        // The thumbnail comes straight from the video file path. Glide requests are tied to the
        // activity's lifecycle, so activity must be set before binding.
        Uri thumbnailUri = Uri.fromFile(new File(video.path));
        // Fails fast with NullPointerException if activity has not been set, before Glide is asked
        // for a request manager.
        Preconditions.checkNotNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.get(activity).getRequestManagerRetriever().get(activity);
        // centerCrop fills the thumbnail view with a frame Glide reads from the video file itself.
        requestManager.asDrawable().load(thumbnailUri).centerCrop().into(vHolder.thumbnail);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row layout given by NPFog.d and looks up each child once here, so
        // onBindViewHolder only reads the cached fields.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(NPFog.d(2135088544), parent, false);

        HiddenVideoViewHolder holder = new HiddenVideoViewHolder(view);
        holder.container = view.findViewById(NPFog.d(2135284759));
        holder.titleText = view.findViewById(NPFog.d(2135285471));
        holder.durationText = view.findViewById(NPFog.d(2135285457));
        holder.dateText = view.findViewById(NPFog.d(2135285466));
        holder.sizeText = view.findViewById(NPFog.d(2135285458));
        holder.thumbnail = view.findViewById(NPFog.d(2135285497));
        holder.selectBox = view.findViewById(NPFog.d(2135285016));
        holder.lockIcon = view.findViewById(NPFog.d(2135284793));
        holder.statusLabel = view.findViewById(NPFog.d(2135284799));
        holder.overlay = view.findViewById(NPFog.d(2135284953));
        return holder;
    }

    public final class HiddenVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView lockIcon;
        public LinearLayout container;
        public ImageView thumbnail;
        public TextView titleText;
        public TextView durationText;
        public TextView dateText;
        public TextView sizeText;
        public TextView statusLabel;
        public CheckBox selectBox;
        public View overlay;

        public HiddenVideoViewHolder(View v) {
            super(v);
        }
    }
}
