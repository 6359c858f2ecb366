/*
 * Checks the support screen, the note dialog and the custom-ads request by what each action leaves
 * behind. Row taps are read back as the intents they started, from the activity's shadow. Copy is
 * read back from the clipboard and the latest toast. The ads call runs CustomAdsExample against a
 * local AdServer on a free port, and that server's 400 answer to an empty device token is what
 * makes the second call throw.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.obvitia.hiddencamera.customDialog.ShowNoteDialog;
import com.obvitia.hiddencamera.model.CustomAdsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void supportListsItsActionsAndEachStartsItsIntent() {
        ActSupport support = Robolectric.buildActivity(ActSupport.class).setup().get();
        assertEquals("Support", support.tvTitle.getText().toString());
        // AppHost.rows gives each row's texts, each followed by " |"; this order is also the child
        // order the clicks below use.
        assertEquals(Arrays.asList("Rate Us |", "Share App |", "Feedback |", "More Apps |"), AppHost.rows(support.mRecyclerView));

        // getNextStartedActivity hands back the oldest intent not yet read, so each assertion sees
        // the intent of the click just before it.
        support.mRecyclerView.getChildAt(0).performClick();
        assertEquals("market://details?id=" + support.getPackageName(), shadowOf(support).getNextStartedActivity().getDataString());
        support.mRecyclerView.getChildAt(1).performClick();
        Intent share = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + support.getPackageName()));
        support.mRecyclerView.getChildAt(2).performClick();
        // The started intent carries the SENDTO mail intent in EXTRA_INTENT, and it is that inner
        // intent that is checked.
        Intent mail = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        support.mRecyclerView.getChildAt(3).performClick();
        assertEquals("market://search?q=pub:" + support.getString(R.string.playstore_account_name), shadowOf(support).getNextStartedActivity().getDataString());
        // A device with a browser and no market app opens the same publisher search on the web.
        shadowOf(support.getApplication()).checkActivities(true);
        // With checkActivities on, an intent that no registered activity resolves throws
        // ActivityNotFoundException, so the market URI now fails; this browser gives the https
        // fallback a target.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(support.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit starts only match filters with CATEGORY_DEFAULT, so without it the browser
        // would not resolve either.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(support.getPackageManager()).addIntentFilterForActivity(browser, web);
        support.mRecyclerView.getChildAt(3).performClick();
        assertEquals("https://play.google.com/store/search?q=pub:" + support.getString(R.string.playstore_account_name), shadowOf(support).getNextStartedActivity().getDataString());

        support.tvTitle.performClick();
        assertFalse(support.isFinishing());
        // Runs the posted runnable that re-enables debounced clicks, so the back tap that follows
        // the title tap is not ignored.
        AppHost.idle();
        support.ivBack.performClick();
        assertTrue(support.isFinishing());
        // Debounced clicks are enabled again by a posted runnable; let it run for later tests.
        AppHost.idle();
    }

    @Test
    public void noteDialogShowsCopiesAndCloses() {
        ActSupport host = Robolectric.buildActivity(ActSupport.class).setup().get();
        // As the assertions show, the second argument is the note text and the third is the id
        // shown after "ID: ".
        ShowNoteDialog dialog = new ShowNoteDialog(host, "Meet at noon", "7");
        dialog.show();
        assertEquals("ID: 7", ((TextView) dialog.findViewById(R.id.noteId)).getText().toString());
        assertEquals("Meet at noon", ((TextView) dialog.findViewById(R.id.textView_note)).getText().toString());

        dialog.findViewById(R.id.button_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Meet at noon", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Note copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customAdsPostsItsFieldsAndReadsEachCategory() throws Exception {
        AdServer server = new AdServer(0);
        try {
            server.addCategory(Map.of("cat_id", "11", "cat_parent_id", "1", "cat_name", "Spy", "active_till_date", "2027-01-01"));
            server.addCategory(Map.of("cat_id", "21", "cat_parent_id", "2", "cat_name", "Games"));
            // Posting cat_id "1" matches only the category whose cat_parent_id is "1", so "Games"
            // is left out.
            List<CustomAdsItem> items = CustomAdsExample.customAds(server.baseUrl(), "1", "device-1");
            assertEquals(1, items.size());
            assertEquals("Spy", items.get(0).cat_name);
            assertEquals("2027-01-01", items.get(0).active_till_date);
            assertEquals("", items.get(0).bg_image);
            try {
                CustomAdsExample.customAds(server.baseUrl(), "1", "");
                // AssertionError is not an IllegalStateException, so a call that succeeds escapes
                // the catch and fails the test.
                throw new AssertionError("a request without a device token was answered");
            } catch (IllegalStateException refused) {
                assertTrue(refused.getMessage(), refused.getMessage().startsWith("HTTP 400"));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop();
        }
    }
}
