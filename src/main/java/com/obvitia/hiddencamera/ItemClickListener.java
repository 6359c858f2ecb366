/*
 * Holds the gallery screen, which is passed to VideoAdapter as its VideoActionListener.
 */
package com.obvitia.hiddencamera;

import app.gallery.VideoAdapter;

/**
 * The gallery screen as its adapter's action listener.
 */
public final class ItemClickListener implements VideoAdapter.VideoActionListener {
    public final ActGallery activity;

    public ItemClickListener(ActGallery activity) {
        this.activity = activity;
    }
}
