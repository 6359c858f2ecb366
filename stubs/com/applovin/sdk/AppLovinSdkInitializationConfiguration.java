package com.applovin.sdk;

/** Stand-in for the AppLovin MAX ad service (GAPS.md section E): no network and no ads; only the members the app calls. */
public final class AppLovinSdkInitializationConfiguration {
}
