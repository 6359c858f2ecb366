package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Records what it was handed; there is no ad network here. */
public final class j_2 {
    public AppLovinSdkInitializationConfiguration configuration;
    public String lastMessage;

    public static void k(j_2 sdk, AppLovinSdkInitializationConfiguration configuration) {
        sdk.configuration = configuration;
    }

    public static void n(j_2 sdk, String message) {
        sdk.lastMessage = message;
    }
}
