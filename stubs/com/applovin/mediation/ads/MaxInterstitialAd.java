package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. Each load reports that no ad could be had. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    public int loadCount;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadCount++;
        if (listener != null) {
            // Reports failure at once, inside loadAd; the real SDK answers later, asynchronously.
            listener.onAdLoadFailed(adUnitId, NoAdNetwork.ERROR);
        }
    }
}
