/*
 * Lists .mp4 files from a folder under the app's internal files directory and a folder of the same
 * name under its external Downloads directory, and shows them in a RecyclerView in the reverse of
 * MediaItem's natural order. As the user types, the list is filtered by note or title. onCreate
 * checks that every required view exists before it builds the binding, then calls loadGallery.
 * When the overlay permission is held, loadGallery waits half a second and fills mediaList through
 * scanFolder. It then attaches a VideoAdapter, either directly or wrapped in an ad placer
 * depending on the ad-free setting. Results from the trash screen and from requests 112 and 121
 * rebuild the list or rewrap the adapter.
 */
package com.obvitia.hiddencamera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.obvitia.hiddencamera.app.HiddenEyeApp;
import com.obvitia.hiddencamera.appUtils.Utils;
import com.obvitia.hiddencamera.roomDatabase.model.NotesData;

import app.gallery.VideoAdapter;
import entities.CacheEntry;
import databinding.GalleryBinding;
import databinding.NoRecordBinding;
import databinding.ProgressBarBinding;
import databinding.ToolBarBinding;
import model.MediaItem;
import utils.AdsUtils;
import utils.FileUtils;
import utils.OverlayPermissions;
import utils.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import np.NPFog;

public class ActGallery extends AppCompatActivity {
    public static int itemPosition;
    public GalleryBinding binding;
    /**
     * Holds every scanned item and is never replaced by a search, so each keystroke filters from
     * the full set; the adapter is first given this same list object, not a copy.
     */
    public ArrayList<MediaItem> mediaList;
    /**
     * Rebuilt on every keystroke and then handed to the adapter; onCreate sets an empty list
     * before the first load.
     */
    public ArrayList<MediaItem> filteredList;
    public MaxInterstitialAd interstitialAd;
    public VideoAdapter videoAdapter;
    public String query = "";
    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity is started, which the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> trashLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public final void onActivityResult(ActivityResult result) {
            // The trash screen answers RESULT_OK after a restore, and the list is built again.
            if (result.getResultCode() == RESULT_OK) {
                ActGallery.this.loadGallery();
            }
        }
    });

    /**
     * Sets up the toolbar and RecyclerView, schedules the scan when the overlay permission is
     * held, and attaches the search and back listeners whether or not the permission is held; it
     * also runs again after a trash restore and after a refresh request.
     */
    public final void loadGallery() {
        this.binding.includeToolBar.tvTitle.setText(getString(NPFog.d(2136792354)));
        this.binding.includeToolBar.ivBack.setVisibility(View.VISIBLE);
        // A GridLayoutManager with a span count of 1 gives a single column.
        this.binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Converting 0 dp with applyDimension gives 0 px at any screen density, so the decoration
        // adds no spacing.
        this.binding.mRecyclerView.addItemDecoration(new SpaceItemDecoration(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()))));
        this.binding.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.mRecyclerView.setNestedScrollingEnabled(false);
        // Without the permission no scan runs, the progress overlay stays hidden, and mediaList
        // keeps whatever it held before.
        if (OverlayPermissions.hasPermission(this)) {
            this.binding.includeProgressBar.rlProgress.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE blocks input while scanning, and it is cleared again once the
            // list is built.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // A Handler built without arguments uses the looper of the current thread, which is
            // the main thread here, so the scan and all view updates run on the main thread 500 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ActGallery actGallery = ActGallery.this;
                    // A new list on every run keeps a rescan from adding the same files twice.
                    actGallery.mediaList = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    // The internal path is the files directory plus "/" plus a folder name read
                    // from a string resource.
                    sb.append(actGallery.getApplicationContext().getFilesDir());
                    int folderNameRes = NPFog.d(2136792490);
                    sb.append("/" + actGallery.getString(folderNameRes));
                    String path = sb.toString();
                    File file = new File(path);
                    if (file.exists()) {
                        actGallery.scanFolder(file);
                    }
                    // The same folder name is looked up under the app-specific external Downloads
                    // directory, and its videos are added to the same mediaList as the internal
                    // ones.
                    File downloadsFolder = new File(actGallery.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + actGallery.getString(folderNameRes));
                    if (downloadsFolder.exists()) {
                        actGallery.scanFolder(downloadsFolder);
                    }
                    // With nothing found, only the no-record message is shown and no adapter is
                    // created for this load.
                    if (actGallery.mediaList.isEmpty()) {
                        actGallery.binding.includeNoRecord.llNoRecord.setVisibility(View.VISIBLE);
                        actGallery.binding.includeNoRecord.tvNoRecord.setText("No Record Found!");
                    } else {
                        // The order comes from MediaItem's own comparison, and reverse then flips
                        // it, so the item that sorts last is shown first.
                        Collections.sort(actGallery.mediaList);
                        Collections.reverse(actGallery.mediaList);
                        // The adapter's fields are set directly, and its videos field points at
                        // mediaList itself.
                        ItemClickListener itemClickListener = new ItemClickListener(actGallery);
                        VideoAdapter videoAdapter = new VideoAdapter();
                        videoAdapter.activity = actGallery;
                        videoAdapter.videos = actGallery.mediaList;
                        videoAdapter.actionListener = itemClickListener;
                        actGallery.videoAdapter = videoAdapter;
                        // An ad-free user gets the plain adapter; otherwise MaxRecyclerAdapter
                        // wraps it, placing the first native ad slot at position 3 and later ones
                        // at a repeating interval of 4.
                        if (AdsUtils.getInstance(actGallery).isAdFree()) {
                            actGallery.binding.mRecyclerView.setAdapter(actGallery.videoAdapter);
                        } else {
                            MaxAdPlacerSettings maxAdPlacerSettings = new MaxAdPlacerSettings("YOUR_NATIVE_AD_UNIT_ID");
                            maxAdPlacerSettings.addFixedPosition(3);
                            maxAdPlacerSettings.setRepeatingInterval(4);
                            MaxRecyclerAdapter maxRecyclerAdapter = new MaxRecyclerAdapter(maxAdPlacerSettings, actGallery.videoAdapter, actGallery);
                            actGallery.binding.mRecyclerView.setAdapter(maxRecyclerAdapter);
                            // loadAds starts fetching native ads for the slots once the wrapper is
                            // attached to the RecyclerView.
                            maxRecyclerAdapter.loadAds();
                        }
                    }
                    // Both the empty and the non-empty path reach this point, so the overlay is
                    // always hidden and touch input always comes back after a scan.
                    actGallery.binding.includeProgressBar.rlProgress.setVisibility(View.GONE);
                    actGallery.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    try {
                        // The trash count comes from the database, so 0 entries shows "Zero Item
                        // Added" and 3 shows "3 Item Added". A failed lookup is only logged, and
                        // the list already shown is left untouched.
                        List<CacheEntry> trashList = HiddenEyeApp.databaseHelper.getTrashItems();
                        if (trashList.isEmpty()) {
                            actGallery.binding.tvRecoverCount.setText("Zero Item Added");
                        } else {
                            actGallery.binding.tvRecoverCount.setText(trashList.size() + " Item Added");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        }
        // Keeps the search box to a single line and shows a Done key on the keyboard.
        this.binding.edSearch.setMaxLines(1);
        this.binding.edSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty or all-space query matches every item, because contains("") is true, so
                // clearing the box shows the full list again.
                String searchText = charSequence.toString().toLowerCase().trim();
                ActGallery.this.filteredList = new ArrayList<>();
                ActGallery actGallery = ActGallery.this;
                try {
                    if (actGallery.mediaList != null && !actGallery.mediaList.isEmpty()) {
                        Iterator<MediaItem> it = actGallery.mediaList.iterator();
                        while (it.hasNext()) {
                            MediaItem next = it.next();
                            // An item is kept if either its note or its title contains the text,
                            // ignoring case. Every item without a stored note has "Note: NA", so
                            // typing "na" keeps all of them.
                            if (!next.note.toLowerCase().contains(searchText) && !next.title.toLowerCase().contains(searchText)) {
                                continue;
                            }
                            actGallery.filteredList.add(next);
                        }
                    }
                    VideoAdapter videoAdapter = actGallery.videoAdapter;
                    // Only the adapter's reference changes; mediaList stays whole for the next
                    // keystroke.
                    videoAdapter.videos = actGallery.filteredList;
                    videoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.binding.includeToolBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActGallery.this.finish();
            }
        });
    }

    /**
     * Checks only the direct children of the folder, without recursion. For "/d/a.b.MP4" the text
     * after the last dot is "MP4", which matches "mp4" when case is ignored.
     */
    public final void scanFolder(File file) {
        for (File child : file.listFiles()) {
            if (child.getAbsolutePath().substring(child.getAbsolutePath().lastIndexOf(".") + 1).equalsIgnoreCase("mp4")) {
                // The cache entry is looked up by absolute path; a missing entry means the video
                // has no hidden or trash state and is listed.
                CacheEntry cacheEntry = HiddenEyeApp.databaseHelper.getCacheEntry(child.getAbsolutePath());
                // Skip videos that were hidden or moved to trash
                if (cacheEntry == null || (!cacheEntry.hidden && !cacheEntry.inTrash)) {
                    String date = FileUtils.getFormattedDate(child);
                    String absolutePath = child.getAbsolutePath();
                    // The default note stays when no notes row exists, when the stored note is
                    // empty, or when the lookup throws.
                    String note = "Note: NA";
                    try {
                        NotesData notesData = HiddenEyeApp.dbHelper.getNotesDataByLocalPath(absolutePath);
                        if (notesData != null && !notesData.notes.isEmpty()) {
                            note = notesData.notes;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The name comes from File.getName and the size from Utils.getFileSize, and
                    // each item is appended in folder-listing order before loadGallery sorts the
                    // list.
                    this.mediaList.add(new MediaItem(child.getAbsolutePath(), child.getName(), date, Utils.getFileSize(child), note, false));
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The adapter is rewrapped with the ad-free or ad-placed variant.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            if (AdsUtils.getInstance(this).isAdFree()) {
                this.binding.mRecyclerView.setAdapter(this.videoAdapter);
            } else {
                // In this path the first ad slot is at position 2, with later slots at a repeating
                // interval of 3.
                MaxAdPlacerSettings maxAdPlacerSettings = new MaxAdPlacerSettings("YOUR_NATIVE_AD_UNIT_ID");
                maxAdPlacerSettings.addFixedPosition(2);
                maxAdPlacerSettings.setRepeatingInterval(3);
                MaxRecyclerAdapter maxRecyclerAdapter = new MaxRecyclerAdapter(maxAdPlacerSettings, this.videoAdapter, this);
                this.binding.mRecyclerView.setAdapter(maxRecyclerAdapter);
                maxRecyclerAdapter.loadAds();
            }
        }
        // A refresh needs request 112, RESULT_OK, a non-null intent and the IS_REFRESH extra set
        // to true; if any of these is missing the method returns here.
        if (requestCode != 112 || resultCode != RESULT_OK || intent == null || !intent.getBooleanExtra("IS_REFRESH", false)) {
            return;
        }
        // With no items loaded there is nothing to refresh, so loadGallery is not called.
        if (this.mediaList == null || this.mediaList.size() <= 0) {
            return;
        }
        // Clearing the list and notifying the adapter empties the screen while the delayed rescan
        // runs; that rescan builds a new mediaList and a new adapter.
        this.mediaList.clear();
        this.videoAdapter.notifyDataSetChanged();
        loadGallery();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(NPFog.d(2135088610), null, false);
        int missingId = R.id.cardBanner;
        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardBanner);
        if (cardView != null) {
            missingId = R.id.edSearch;
            EditText editText = ViewBindings.findChildViewById(rootView, R.id.edSearch);
            if (editText != null) {
                missingId = R.id.includeNoRecord;
                View noRecordView = ViewBindings.findChildViewById(rootView, R.id.includeNoRecord);
                if (noRecordView != null) {
                    NoRecordBinding noRecordBinding = NoRecordBinding.bind(noRecordView);
                    missingId = R.id.includeProgressBar;
                    View progressView = ViewBindings.findChildViewById(rootView, R.id.includeProgressBar);
                    if (progressView != null) {
                        ProgressBarBinding progressBarBinding = new ProgressBarBinding((RelativeLayout) progressView);
                        missingId = R.id.includeToolBar;
                        View toolBarView = ViewBindings.findChildViewById(rootView, R.id.includeToolBar);
                        if (toolBarView != null) {
                            ToolBarBinding toolBarBinding = ToolBarBinding.bind(toolBarView);
                            missingId = R.id.ivIcon;
                            if (ViewBindings.findChildViewById(rootView, R.id.ivIcon) != null) {
                                missingId = R.id.llCustomBanner;
                                if (ViewBindings.findChildViewById(rootView, R.id.llCustomBanner) != null) {
                                    missingId = R.id.mRecyclerView;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
                                    if (recyclerView != null) {
                                        missingId = R.id.tvRecoverCount;
                                        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tvRecoverCount);
                                        if (textView != null) {
                                            missingId = R.id.tvTitleBanner;
                                            if (ViewBindings.findChildViewById(rootView, R.id.tvTitleBanner) != null) {
                                                missingId = R.id.tvrecover;
                                                if (ViewBindings.findChildViewById(rootView, R.id.tvrecover) != null) {
                                                    // The binding exists before setContentView and
                                                    // loadGallery, and loadGallery reads every one of
                                                    // its views.
                                                    this.binding = new GalleryBinding((RelativeLayout) rootView, cardView, editText, noRecordBinding, progressBarBinding, toolBarBinding, recyclerView, textView);
                                                    setContentView(rootView);
                                                    this.filteredList = new ArrayList<>();
                                                    loadGallery();
                                                    // The interstitial is created and starts loading
                                                    // right after the gallery setup, and AdLoadListener
                                                    // receives its callbacks.
                                                    this.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
                                                    this.interstitialAd.setListener(new AdLoadListener(this));
                                                    this.interstitialAd.loadAd();
                                                    this.binding.cardBanner.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public final void onClick(View view) {
                                                            ActGallery actGallery = ActGallery.this;
                                                            // Going through trashLauncher sends TrashActivity's
                                                            // result back to the callback registered on the
                                                            // field, which reloads the gallery on RESULT_OK.
                                                            actGallery.trashLauncher.launch(new Intent(actGallery, TrashActivity.class));
                                                        }
                                                    });
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * This lifecycle override, like onPause and onResume, only calls the superclass.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
