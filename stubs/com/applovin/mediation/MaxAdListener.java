package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd maxAd);

    void onAdDisplayed(MaxAd maxAd);

    void onAdHidden(MaxAd maxAd);

    void onAdClicked(MaxAd maxAd);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd maxAd, MaxError error);
}
