package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. The one answer of this build's ad loads: there is no ad network. */
final class NoAdNetwork implements MaxError {
    static final NoAdNetwork ERROR = new NoAdNetwork();

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No ad network in this build";
    }
}
