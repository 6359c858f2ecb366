package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. */
public interface MaxAd {
    String getAdUnitId();
}
