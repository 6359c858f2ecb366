/*
 * Runs its own single test through JUnitCore, so the gallery screen can be driven under
 * Robolectric from a plain main method. main passes the folder path to the test in the
 * gallery.videos system property, and showGallery reads it back and copies the files. showGallery
 * then launches the app and prints the title, the empty-state text when it is shown, each list row
 * and the trash count. Failure traces are printed first, and the exit code is 0 only when the test
 * passed.
 */
package com.obvitia.hiddencamera;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The README's start command: puts the files of the folder given on the command line into the
 * app's recordings folder, starts the launcher activity in Robolectric and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryHost {
    public static void main(String[] args) {
        // With no argument the path is empty, listFiles returns null and nothing is copied.
        System.setProperty("gallery.videos", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(GalleryHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showGallery() throws Exception {
        File[] files = new File(System.getProperty("gallery.videos", "")).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    File copy = new File(AppHost.recordingsDir(), file.getName());
                    // Files.copy without options does not overwrite, so a name already present in
                    // the recordings folder throws and the test fails.
                    Files.copy(file.toPath(), copy.toPath());
                    // Files.copy does not keep the timestamp by default, so it is set from the
                    // source, which keeps the source file's place in the time-based order of the
                    // list.
                    copy.setLastModified(file.lastModified());
                }
            }
        }
        ActGallery gallery = (ActGallery) AppHost.launch().get();
        System.out.println("Title: " + gallery.binding.includeToolBar.tvTitle.getText());
        if (gallery.binding.includeNoRecord.llNoRecord.getVisibility() == android.view.View.VISIBLE) {
            System.out.println(gallery.binding.includeNoRecord.tvNoRecord.getText());
        }
        RecyclerView list = gallery.binding.mRecyclerView;
        for (String row : AppHost.rows(list)) {
            System.out.println("Row: " + row);
        }
        System.out.println("Trash: " + gallery.binding.tvRecoverCount.getText());
    }
}
