/*
 * Forwards a debounced click to the support activity's onViewClicked, passing the clicked view so
 * the activity can tell which control fired.
 */
package com.obvitia.hiddencamera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final ActSupport support;

    public BackClickListener(final ActSupport activity) {
        this.support = activity;
    }

    @Override
    public final void doClick(final View view) {
        this.support.onViewClicked(view);
    }
}
