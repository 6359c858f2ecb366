/*
 * Looks up the list, a LinearLayout, the back image and the title text in the given root view and
 * stores all four on the activity. Unlike the other bindings here, it attaches no click listeners,
 * so taps on the back image are left to the activity.
 */
package com.obvitia.hiddencamera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrashActivity_ViewBinding implements Unbinder {
    @UiThread
    public TrashActivity_ViewBinding(TrashActivity activity, View view) {
        // Each lookup throws if the id is missing or the view has another type, so all four of
        // these views must exist in the layout.
        activity.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.llNoRecord = Utils.castView(Utils.findRequiredView(view, R.id.llNoRecord, "field 'llNoRecord'"), R.id.llNoRecord, "field 'llNoRecord'", LinearLayout.class);
        activity.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
        activity.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        this.target = activity;
    }

    private TrashActivity target;

    @Override
    public void unbind() {
        target.mRecyclerView = null;
        target.llNoRecord = null;
        target.ivBack = null;
        target.tvTitle = null;
        target = null;
    }
}
