/*
 * Ad callbacks for ActGallery's interstitial. Only onAdHidden acts, asking the activity's
 * interstitialAd to load again; loads, display failures, load failures and clicks are ignored.
 */
package com.obvitia.hiddencamera;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Keeps one interstitial ready for the gallery: when one is closed, the next is loaded.
 */
public final class AdLoadListener implements MaxAdListener {
    public final ActGallery activity;

    public AdLoadListener(ActGallery activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // An interstitial is shown once, so the next one is requested as soon as this one is
        // closed.
        this.activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
    }
}
