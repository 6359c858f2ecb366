package com.applovin.mediation.nativeAds.adPlacer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. Where native ads would go among the rows. */
public class MaxAdPlacerSettings {
    public final String adUnitId;
    public final List<Integer> fixedPositions = new ArrayList<>();
    public int repeatingInterval;

    public MaxAdPlacerSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addFixedPosition(int position) {
        fixedPositions.add(position);
    }

    public void setRepeatingInterval(int interval) {
        repeatingInterval = interval;
    }
}
