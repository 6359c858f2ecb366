package com.applovin.impl.adview;

import android.webkit.WebView;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Records the web view it is handed; it loads nothing. */
public final class a_2 {
    public WebView webView;

    public static void u(a_2 controller, WebView webView) {
        controller.webView = webView;
    }
}
