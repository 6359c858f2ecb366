/*
 * Checks that a cold start with an empty recordings folder opens the gallery and shows its empty
 * state.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvitia.hiddencamera.app.HiddenEyeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsTheGalleryWithNoRecordings() throws Exception {
        // The manifest's Application class must be HiddenEyeApp.
        assertTrue(AppHost.app() instanceof HiddenEyeApp);
        // Throws ClassCastException if the launcher activity is not ActGallery.
        ActGallery gallery = (ActGallery) AppHost.launch().get();
        assertEquals("Gallery", gallery.binding.includeToolBar.tvTitle.getText().toString());
        // The empty-state block must be visible, not merely present in the layout.
        assertEquals(View.VISIBLE, gallery.binding.includeNoRecord.llNoRecord.getVisibility());
        assertEquals("No Record Found!", gallery.binding.includeNoRecord.tvNoRecord.getText().toString());
        assertEquals("Zero Item Added", gallery.binding.tvRecoverCount.getText().toString());
    }
}
