/*
 * Forwards a debounced click from the close button to the player activity's onViewClicked, passing
 * along the view that was clicked.
 */
package com.obvitia.hiddencamera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final ActExoVideoPlayer player;

    public CloseClickListener(final ActExoVideoPlayer activity) {
        this.player = activity;
    }

    @Override
    public final void doClick(final View view) {
        this.player.onViewClicked(view);
    }
}
