/*
 * Holds the hidden-videos screen for its adapter; DeleteVideoListener reaches the screen's adapter
 * and context through activity.
 */
package com.obvitia.hiddencamera;

import app.gallery.HiddenVideoAdapter;

/**
 * The hidden-videos screen as its adapter's action listener.
 */
public final class HiddenVideoActionHandler implements HiddenVideoAdapter.HiddenVideoActionListener {
    public final ActHiddenVideos activity;

    public HiddenVideoActionHandler(ActHiddenVideos activity) {
        this.activity = activity;
    }
}
