/*
 * Builds the list once, in onCreate. Two folders are scanned into one list, which is sorted,
 * reversed and handed to a HiddenVideoAdapter along with this activity and a
 * HiddenVideoActionHandler. scanFolder looks up each file's CacheEntry by absolute path, drops
 * trashed files and marks hidden ones. onHiddenChanged sets the result that the calling screen
 * reads.
 */
package com.obvitia.hiddencamera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitia.hiddencamera.app.HiddenEyeApp;
import com.obvitia.hiddencamera.appUtils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.gallery.HiddenVideoAdapter;
import entities.CacheEntry;
import model.MediaItem;
import np.NPFog;
import utils.FileUtils;

/**
 * Lists the recordings of both gallery folders that are not in trash, each marked hidden or not,
 * so that the user can hide, show or delete them.
 */
public class ActHiddenVideos extends AppCompatActivity {
    public HiddenVideoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidden_videos);
        // The folder name is a string resource looked up through NPFog.d. The same name is used
        // under internal storage and under the app's external Downloads folder.
        String folderName = getString(NPFog.d(2136792490));
        ArrayList<MediaItem> videos = new ArrayList<>();
        scanFolder(new File(getFilesDir(), folderName), videos);
        scanFolder(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName), videos);
        Collections.sort(videos);
        // Reversing after the sort gives the reverse of MediaItem's natural order.
        Collections.reverse(videos);
        adapter = new HiddenVideoAdapter();
        adapter.activity = this;
        adapter.videos = videos;
        adapter.actionListener = new HiddenVideoActionHandler(this);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void scanFolder(File folder, ArrayList<MediaItem> videos) {
        // listFiles returns null when the folder does not exist or is not a directory; that folder
        // then adds nothing.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The check ignores case, so CLIP.MP4 is listed too.
            if (!file.getName().toLowerCase().endsWith(".mp4")) {
                continue;
            }
            CacheEntry entry = HiddenEyeApp.databaseHelper.getCacheEntry(file.getAbsolutePath());
            if (entry != null && entry.inTrash) {
                continue;
            }
            // A file with no store entry shows as not hidden.
            videos.add(new MediaItem(file.getAbsolutePath(), file.getName(), FileUtils.getFormattedDate(file),
                    Utils.getFileSize(file), "", entry != null && entry.hidden));
        }
    }

    /**
     * A video was hidden or shown: the gallery that started this screen reloads.
     */
    public void onHiddenChanged(Boolean hidden) {
        // The result is the same whether hidden is true or false; the calling screen reads the
        // IS_REFRESH extra.
        setResult(RESULT_OK, new Intent().putExtra("IS_REFRESH", true));
    }
}
