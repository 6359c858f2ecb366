/*
 * Forwards a debounced title click to the support activity's onViewClicked, the same method the
 * back listener calls, with the clicked view.
 */
package com.obvitia.hiddencamera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TitleClickListener extends DebouncingOnClickListener {
    public final ActSupport support;

    public TitleClickListener(final ActSupport activity) {
        this.support = activity;
    }

    @Override
    public final void doClick(final View view) {
        this.support.onViewClicked(view);
    }
}
