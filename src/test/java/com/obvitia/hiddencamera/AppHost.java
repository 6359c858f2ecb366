/*
 * Gives Robolectric tests one way to start the app, stage recording files and read back what the
 * gallery list shows. launch clears the FileProvider state, grants the overlay permission and
 * resolves the launcher activity from the manifest, then idles the main looper. recordingsDir and
 * addVideo create the files the gallery will scan. rows forces a full layout and collects the
 * visible text of each row through texts.
 */
package com.obvitia.hiddencamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app the way the device does: the Application from the manifest, then the activity
 * that the launcher intent names, with the overlay permission granted.
 */
public final class AppHost {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch() throws Exception {
        // Cleared before the activity starts, so any roots resolved in this run come from this
        // run's files dir.
        forgetFileProviderRoots();
        ShadowSettings.setCanDrawOverlays(true);
        // Null if the manifest has no launcher activity, which makes the next line throw
        // NullPointerException.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup takes the activity from create through resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcherClass, launcher).setup();
        idle();
        return controller;
    }

    /**
     * FileProvider keeps its roots in a static cache; a device starts each run in a new process, so
     * the data folders of an earlier test must not be kept.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the gallery's delayed scan and any posted work run. */
    public static void idle() {
        // Advances the paused main looper's clock by 600 ms and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The recordings folder under the files dir, as the gallery scans it. */
    public static File recordingsDir() {
        // The folder name comes from a string resource; mkdirs creates the folder on first use and
        // does nothing after that.
        File dir = new File(app().getFilesDir(), app().getString(np.NPFog.d(2136792490)));
        dir.mkdirs();
        return dir;
    }

    public static File addVideo(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        // The content is non-empty so the file passes the empty-file check; setLastModified then
        // fixes the date the gallery shows and sorts by.
        Files.write(file.toPath(), ("video " + name).getBytes());
        file.setLastModified(modified);
        return file;
    }

    /** The text of every TextView in each shown row. */
    public static List<String> rows(RecyclerView recyclerView) {
        // An exact height of 100000 pixels lays out every row, not just one screenful, so
        // getChildCount covers the whole list.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(recyclerView.getChildAt(i), row);
            // A row with the texts a and b becomes "a | b |" once the trailing space is trimmed.
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // Only the TextView's own visibility is checked, so text inside a hidden parent still
        // counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
