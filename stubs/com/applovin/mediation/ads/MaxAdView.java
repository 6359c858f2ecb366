package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. A banner slot: each load reports that no ad could be had. */
public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once, unlike AppLovin MAX, which requests an ad and reports later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(String.valueOf(getId()), NoAdNetwork.ERROR);
        }
    }

    /** No ad network: there is nothing to refresh. */
    public void startAutoRefresh() {
    }
}
