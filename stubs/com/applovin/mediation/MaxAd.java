package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ad service (GAPS.md section E): no network and no ads; only the members the app calls. */
public interface MaxAd {
    String getAdUnitId();
}
