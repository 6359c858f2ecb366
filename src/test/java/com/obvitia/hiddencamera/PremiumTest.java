/*
 * Checks the purchase path and banner visibility. The first test opens the gallery with the ad
 * wrapper, then presses buy on PaymentActivity twice. While Billing reports unpaid, the screen
 * stays open with RESULT_CANCELED and a "not completed" status. After setPaidForTest(true) it
 * finishes with RESULT_OK and marks the user premium and ad free, and that result is passed to the
 * gallery as request 121, which swaps in the plain adapter. The @After method resets the paid flag
 * so a paid state cannot carry into later tests.
 */
package com.obvitia.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;
import com.obvitia.hiddencamera.applovin.ApplovinAdHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.Billing;
import utils.AdsUtils;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void unpaid() {
        Billing.setPaidForTest(false);
    }

    @Test
    public void onlyAPaidPurchaseMakesPremiumAndTheGalleryDropsTheAdPlacer() throws Exception {
        AppHost.addVideo(AppHost.recordingsDir(), "one.mp4", 1_000_000L);
        ActGallery gallery = (ActGallery) AppHost.launch().get();
        assertTrue(gallery.binding.mRecyclerView.getAdapter() instanceof MaxRecyclerAdapter);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.findViewById(R.id.btnBuyPremium).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
        assertFalse(payment.isFinishing());
        assertTrue(((TextView) payment.findViewById(R.id.tvPaymentStatus)).getText().toString().contains("not completed"));
        assertFalse(AdsUtils.getInstance(payment).isPremium());

        Billing.setPaidForTest(true);
        payment.findViewById(R.id.btnBuyPremium).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertTrue(payment.isFinishing());
        assertTrue(AdsUtils.getInstance(payment).isPremium());
        assertTrue(AdsUtils.getInstance(payment).isAdFree());

        // The payment activity's own result code and intent are replayed into the gallery, as a
        // return from startActivityForResult would deliver them.
        gallery.onActivityResult(121, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertSame(gallery.videoAdapter, gallery.binding.mRecyclerView.getAdapter());
    }

    @Test
    public void bannerIsHiddenForPremiumAndAfterAFailedLoad() {
        ActSupport support = Robolectric.buildActivity(ActSupport.class).setup().get();
        View banner = support.findViewById(R.id.max_banner);
        // The banner starts hidden and becomes visible only after a load callback.
        assertEquals(View.GONE, banner.getVisibility());

        ApplovinAdHelper helper = new ApplovinAdHelper(support);
        helper.handleBannerAds("banner");
        helper.onAdLoaded(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A display failure hides it again, and for a premium user even a later successful load
        // leaves it hidden.
        helper.onAdDisplayFailed(null, null);
        assertEquals(View.GONE, banner.getVisibility());
        AppSharedPreferences.getSharePreference(support).setPremiumUser(true);
        helper.onAdLoaded(null);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
