package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Records the topics request; there is no ad network here. */
public final class q_2 {
    public GetTopicsRequest lastRequest;

    public static void a(q_2 collector, GetTopicsRequest request) {
        collector.lastRequest = request;
    }
}
