/*
 * Checks the trash and hidden-videos screens against the files and database rows behind them, and
 * the premium gate on restore and unhide. stored writes a video file plus a CacheEntry keyed by
 * the file's absolute path, which assertions read back through getCacheEntry. Taps open alert
 * dialogs that answer matches by title and then clicks. Launching the gallery afterwards shows
 * whether a video is listed again. Tests that read after a write first wait on an empty task on
 * databaseHelper.executor.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitia.hiddencamera.app.HiddenEyeApp;
import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import entities.CacheEntry;

@RunWith(RobolectricTestRunner.class)
public class TrashAndHiddenTest {
    /**
     * The duration and size set here are what the trash row shows as "Duration: 9s | Size: 1 KB";
     * hidden and inTrash decide which screens list the video.
     */
    private static File stored(String name, long modified, boolean hidden, boolean inTrash) throws Exception {
        File file = AppHost.addVideo(AppHost.recordingsDir(), name, modified);
        CacheEntry entry = new CacheEntry();
        entry.path = file.getAbsolutePath();
        entry.title = name;
        entry.duration = "9s";
        entry.size = "1 KB";
        entry.hidden = hidden;
        entry.inTrash = inTrash;
        HiddenEyeApp.databaseHelper.database.itemDao().insert(entry);
        return file;
    }

    /**
     * The hidden-videos screen reads this flag when a row is tapped, not when it is built:
     * showingAHiddenVideoNeedsPremium sets it on a screen already open, and the next tap succeeds.
     */
    private static void premium(boolean premium) {
        AppSharedPreferences.getSharePreference(AppHost.app()).setPremiumUser(premium);
    }

    /**
     * The texts AppHost.rows returns are dropped; it is called for its effect on the list before
     * getChildAt picks a view by index.
     */
    private static View row(RecyclerView list, int index) {
        AppHost.rows(list);
        return list.getChildAt(index);
    }

    /**
     * Fails on a dialog with any other title, so a test cannot answer the wrong prompt; idle lets
     * work the button posted run, and the returned dialog lets callers check its buttons
     * afterwards.
     */
    private static AlertDialog answer(String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        AppHost.idle();
        return dialog;
    }

    /**
     * The payment screen is started for a result with request code 121;
     * getNextStartedActivityForResult returns the oldest such start not yet read.
     */
    private static void assertPaymentOpened(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult payment = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(121, payment.requestCode);
    }

    /**
     * Blocks until an empty task on databaseHelper.executor has run, so database work queued there
     * earlier has had its turn before the screen loads its list.
     */
    private static ActHiddenVideos hiddenList() throws Exception {
        HiddenEyeApp.databaseHelper.executor.submit(() -> { }).get();
        return Robolectric.buildActivity(ActHiddenVideos.class).setup().get();
    }

    @Test
    public void trashListsItsVideosOrSaysNoRecordAndBackFinishes() throws Exception {
        TrashActivity empty = Robolectric.buildActivity(TrashActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.llNoRecord.getVisibility());
        empty.ivBack.performClick();
        assertTrue(empty.isFinishing());

        // Only a.mp4 has inTrash set; b.mp4 is hidden but not trashed, so the trash lists one row.
        stored("a.mp4", 1_000_000L, false, true);
        stored("b.mp4", 2_000_000L, true, false);
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        assertEquals(View.GONE, trash.llNoRecord.getVisibility());
        assertEquals(Arrays.asList("a.mp4 | Duration: 9s | Size: 1 KB |"), AppHost.rows(trash.mRecyclerView));
    }

    @Test
    public void premiumRestoresFromTrashAndTheGalleryListsTheVideoAgain() throws Exception {
        premium(true);
        File video = stored("a.mp4", 1_000_000L, false, true);
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        View tapped = row(trash.mRecyclerView, 0);
        tapped.performClick();
        // A second tap while the row animates out finds no position and does nothing.
        tapped.performClick();
        // Restoring drops the database row entirely rather than clearing inTrash, and the screen
        // sets RESULT_OK for whatever opened the trash.
        assertNull(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()));
        assertEquals(Activity.RESULT_OK, shadowOf(trash).getResultCode());
        assertEquals(0, trash.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, trash.llNoRecord.getVisibility());

        // With its row gone, the launched gallery lists the file again.
        ActGallery gallery = (ActGallery) AppHost.launch().get();
        assertEquals("a.mp4", gallery.mediaList.get(0).title);
    }

    @Test
    public void restoreWithoutPremiumOffersPremium() throws Exception {
        // premium is never set here, so the test relies on the preference's default being
        // non-premium.
        File video = stored("a.mp4", 1_000_000L, false, true);
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        row(trash.mRecyclerView, 0).performClick();
        answer("Go Premium", DialogInterface.BUTTON_POSITIVE);
        assertPaymentOpened(trash);
        assertTrue(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()).inTrash);
    }

    @Test
    public void hiddenListMarksEachVideoAndLeavesTrashOut() throws Exception {
        // Three videos: one hidden, one in trash, and one on disk with no database row at all; the
        // list is expected to hold the hidden one at index 0 and the plain one at index 1.
        stored("hidden.mp4", 2_000_000L, true, false);
        stored("trashed.mp4", 3_000_000L, false, true);
        AppHost.addVideo(AppHost.recordingsDir(), "shown.mp4", 1_000_000L);
        ActHiddenVideos screen = hiddenList();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertEquals(2, AppHost.rows(list).size());
        View hidden = row(list, 0);
        View shown = row(list, 1);
        assertEquals("Hidden", ((TextView) hidden.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(((CheckBox) hidden.findViewById(R.id.cbHidden)).isChecked());
        // ivShare and the overlay appear only on hidden rows; the lock test below taps ivShare to
        // delete.
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.ivShare).getVisibility());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.viewOverlay).getVisibility());
        assertEquals("Not Hidden", ((TextView) shown.findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(((CheckBox) shown.findViewById(R.id.cbHidden)).isChecked());
        assertEquals(View.GONE, shown.findViewById(R.id.ivShare).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.viewOverlay).getVisibility());
    }

    @Test
    public void hidingStoresTheVideoAndTheGalleryLeavesItOut() throws Exception {
        // This file has no database row, so hiding must create one with hidden set.
        File video = AppHost.addVideo(AppHost.recordingsDir(), "shown.mp4", 1_000_000L);
        ActHiddenVideos screen = hiddenList();
        row(screen.findViewById(R.id.mRecyclerView), 0).performClick();
        answer("Hide Video", DialogInterface.BUTTON_POSITIVE);
        // Waits on the executor again so any write the hide queued there is done before
        // getCacheEntry reads.
        HiddenEyeApp.databaseHelper.executor.submit(() -> { }).get();

        assertTrue(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()).hidden);
        assertEquals("Hidden", ((TextView) row(screen.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("IS_REFRESH", false));
        // With its only video hidden, the gallery lists nothing.
        assertEquals(0, ((ActGallery) AppHost.launch().get()).mediaList.size());
    }

    @Test
    public void showingAHiddenVideoNeedsPremium() throws Exception {
        File video = stored("hidden.mp4", 1_000_000L, true, false);
        ActHiddenVideos screen = hiddenList();
        row(screen.findViewById(R.id.mRecyclerView), 0).performClick();
        answer("Go Premium", DialogInterface.BUTTON_POSITIVE);
        assertPaymentOpened(screen);

        premium(true);
        row(screen.findViewById(R.id.mRecyclerView), 0).performClick();
        answer("Show Video", DialogInterface.BUTTON_POSITIVE);
        // Unhiding removes the database row, as restoring from trash does, rather than clearing
        // hidden.
        assertNull(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()));
        assertEquals("Not Hidden", ((TextView) row(screen.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("IS_REFRESH", false));
    }

    @Test
    public void lockAsksAndDeletesPermanentlyOrKeepsOnNo() throws Exception {
        File video = stored("hidden.mp4", 1_000_000L, true, false);
        ActHiddenVideos screen = hiddenList();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The dialog's title comes from a string resource looked up through NPFog.d, so it is
        // compared against that same string read from the screen.
        row(list, 0).findViewById(R.id.ivShare).performClick();
        AlertDialog kept = answer(screen.getString(np.NPFog.d(2136792490)), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(kept.isShowing());
        assertTrue(video.exists());

        row(list, 0).findViewById(R.id.ivShare).performClick();
        AlertDialog dialog = answer(screen.getString(np.NPFog.d(2136792490)), DialogInterface.BUTTON_POSITIVE);
        // The button's red color and its "Permanently Delete" label are read after the click, from
        // the dialog that answer returned.
        assertEquals(Color.RED, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals("Permanently Delete", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(video.exists());
        assertNull(HiddenEyeApp.databaseHelper.getCacheEntry(video.getAbsolutePath()));
        assertEquals(0, AppHost.rows(list).size());
    }
}
