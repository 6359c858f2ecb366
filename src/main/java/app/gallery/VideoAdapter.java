/*
 * RecyclerView adapter for the main video gallery, plus static helpers used by its row listeners.
 * Each bind attaches one listener object per action (open, hide, download, share, crop, trash,
 * save), each holding the row's MediaItem, and loads a Glide thumbnail from the video file.
 * VideoSaveHelper owns a single-thread executor and one shared progress dialog: saveVideo shows
 * the dialog and queues the work, and the runnables in this package dismiss it later on the main
 * thread. isBrokenVideo checks a file's metadata first and then tries a MediaPlayer prepare.
 */
package app.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitia.hiddencamera.PaymentActivity;
import com.obvitia.hiddencamera.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.safedk.android.utils.Logger;

import model.MediaItem;
import recording.RecordingState;
import runnables.MultiTaskRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import np.NPFog;

public final class VideoAdapter extends RecyclerView.Adapter  {

    /**
     * Must be set before any bind, because thumbnails and dialogs use it as their context.
     */
    public Activity activity;
    public ArrayList<MediaItem> videos;

    /**
     * Returns true for any file that is missing, empty, lacks duration, width or height metadata,
     * has a duration of zero or less, or fails to prepare. For example, a 0-byte file returns true
     * at the first check without touching the media APIs.
     */
    public static boolean isBrokenVideo(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || file.length() <= 0) {
            return true; // Empty or non-existent file
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure in this block is caught below and reported as broken, including a
            // NumberFormatException from parseLong on a non-numeric duration.
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            if (duration == null || width == null || height == null) {
                return true; // Missing key metadata
            }

            // Duration is a millisecond count held as a string, so "0" fails here while "1500"
            // goes on to the playback check.
            if (Long.parseLong(duration) <= 0) {
                return true; // Invalid duration
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true; // Error reading metadata
        } finally {
            // Release is wrapped on its own so that an error while freeing the retriever cannot
            // replace the result already returned above.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The playback check runs only after the metadata has passed; prepare is synchronous, so
        // this call blocks the calling thread until the file is parsed or fails.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare(); // Try to prepare
        } catch (IOException e) {
            e.printStackTrace();
            return true; // Broken video
        } finally {
            mediaPlayer.release();
        }

        return false; // Video is healthy
    }


    public static final class VideoSaveHelper {
        /**
         * A single worker thread, so save tasks queued by repeated taps run one at a time, in
         * order.
         */
        public static final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Shared by all saves; each saveVideo call replaces it, so the dismiss runnables close
         * whichever dialog the latest save created.
         */
        public static ProgressDialog progressDialog;

        public static void saveVideo(Activity activity, String path) {
            // The file still being recorded is refused with a toast;
            // RecordingState.currentVideoPath must be non-null, or equals throws.
            if (RecordingState.currentVideoPath.equals(path)) {
                Toast.makeText(activity, R.string.video_recording_in_progress, Toast.LENGTH_SHORT).show();
            } else {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Saving Video Please Wait...");
                // Not cancelable, so the dialog stays up until a runnable dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The save work runs on the executor while the dialog blocks the screen.
                MultiTaskRunnable task = new MultiTaskRunnable(path, 10, activity);
                executor.execute(task);
            }
        }

        public static void postToast(Context context, String message) {
            // Toasts and dialog dismissal must run on the main thread, so work from the executor
            // routes them through a main-looper Handler.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message));
        }
    }

    public interface VideoActionListener {
    }
    public VideoActionListener actionListener;

    /**
     * Logs a fixed SafeDK line and then starts the activity; a null intent is logged but not
     * started.
     */
    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public final void showPremiumDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                .setTitle("Go Premium")
                .setMessage(Html.fromHtml(
                        "<"
                                + "font color='#FF0000'><b>Upgrade to premium for exclusive benefits:</b></font><br/>&#8226; Easy video downloads<br/>&#8226;" +
                                " Hide and show recorded videos<br/>&#8226; No more annoying ads<br/>&#8226; Share videos with friends<br/>" +
                                "&#8226; Enjoy smooth downloads<br/>&#8226; Recover video from trash<br/><br/><i>Upgrade today!</i>"))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        // Request code 121 is the code the activity's onActivityResult receives
                        // when the payment screen returns.
                        startActivityForResultLogged(activity, intent, 121);
                    }
                }).setNegativeButton(android.R.string.no, null);

        alertDialog.setIcon(R.drawable.right_icon).show();
    }
    @Override
    public int getItemCount() {
        return videos.size();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        MediaItem video = videos.get(position);
        videoHolder.titleText.setText(video.title);
        videoHolder.durationText.setText("Duration: " + video.duration);
        videoHolder.sizeText.setText("Size: " + video.size);
        // Every bind creates fresh listeners so that each holds this row's MediaItem; views are
        // recycled, so reusing older listeners would act on a different video.
        videoHolder.container.setOnClickListener(new VideoOpenClickListener(this, video));
        videoHolder.hideAction.setOnClickListener(new HideClickListener(this, video, videoHolder));
        videoHolder.downloadAction.setOnClickListener(new DownloadClickListener(this, video));
        videoHolder.shareAction.setOnClickListener(new ShareClickListener(this, video));
        videoHolder.cropAction.setOnClickListener(new VideoCropClickListener(this, video));
        try {
            videoHolder.dateText.setText(video.date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoHolder.trashAction.setOnClickListener(new TrashClickListener(this, video, videoHolder));

        // Set the save action listener
        videoHolder.saveAction.setOnClickListener(new SaveClickListener(this, video));

        // Load the video file as the thumbnail
        // The thumbnail comes straight from the video file path, not from a separate image file.
        Uri thumbnailUri = Uri.fromFile(new File(video.path));
        // Throws NullPointerException with this message if activity is still null at bind time.
        Preconditions.checkNotNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.get(activity).getRequestManagerRetriever().get(activity);
        requestManager.asDrawable().load(thumbnailUri).centerCrop().into(videoHolder.thumbnail);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout and child ids come from NPFog.d; children are looked up once per holder,
        // so binds only read the cached fields.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(NPFog.d(2135088545), parent, false);

        VideoViewHolder holder = new VideoViewHolder(view);
        holder.container = view.findViewById(NPFog.d(2135284759));
        holder.titleText = view.findViewById(NPFog.d(2135285471));
        holder.durationText = view.findViewById(NPFog.d(2135285457));
        holder.dateText = view.findViewById(NPFog.d(2135285466));
        holder.sizeText = view.findViewById(NPFog.d(2135285458));
        holder.hideAction = view.findViewById(NPFog.d(2135284786));
        holder.downloadAction = view.findViewById(NPFog.d(2135284792));
        holder.shareAction = view.findViewById(NPFog.d(2135284793));
        holder.thumbnail = view.findViewById(NPFog.d(2135285497));
        holder.cropAction = view.findViewById(NPFog.d(2135284794));
        holder.saveAction = view.findViewById(NPFog.d(2135284784));
        holder.trashAction = view.findViewById(NPFog.d(2135284783));
        return holder;
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout container;
        public ImageView shareAction;
        public ImageView downloadAction;
        public TextView titleText;
        public TextView durationText;

        public TextView dateText;
        public TextView sizeText;
        public ImageView saveAction;
        public ImageView trashAction;
        public ImageView hideAction;
        public ImageView cropAction;


        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
