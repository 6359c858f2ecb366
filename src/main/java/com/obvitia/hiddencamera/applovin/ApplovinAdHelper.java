/*
 * Loads an AppLovin MAX banner from the host activity's layout and shows or hides it from the
 * listener callbacks. handleBannerAds must run before any callback, because every visibility
 * callback uses the adView it assigns. The layout must contain R.id.max_banner. The banner is
 * hidden on a load or display failure, and also when the stored premium flag is set.
 */
package com.obvitia.hiddencamera.applovin;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.obvitia.hiddencamera.R;
import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;

public class ApplovinAdHelper implements MaxAdViewAdListener {
    private MaxAdView adView;
    private Activity activity;

    public ApplovinAdHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registers this object as listener before loading. Auto-refresh means each later load also
     * passes through onAdLoaded.
     */
    public void handleBannerAds(String bannerAdType) {
        adView = activity.findViewById(R.id.max_banner);
        adView.setListener(this);
        adView.loadAd();
        adView.startAutoRefresh();
    }
    @Override
    public void onAdExpanded(final MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {
    }
    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Premium users never see the banner
        AppSharedPreferences appSharedPreferences = AppSharedPreferences.getSharePreference(activity);
        // The flag is read on every load, so a change in premium status takes effect at the next
        // refresh.
        if (appSharedPreferences.getPremiumUser()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        adView.setVisibility(View.GONE);
    }
}
