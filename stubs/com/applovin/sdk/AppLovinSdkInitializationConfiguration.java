package com.applovin.sdk;

/** Stand-in for the AppLovin MAX ad service (see the README's Stand-ins list): no network and no ads; only the members the app calls. */
public final class AppLovinSdkInitializationConfiguration {
}
