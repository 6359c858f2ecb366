/*
 * Binds the back button, list and title on the activity from the given root view. Clicks on both
 * the back button and the title go to the same onViewClicked, which must tell them apart by the
 * clicked view. Unbind clears the three fields.
 */
package com.obvitia.hiddencamera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActSupport_ViewBinding implements Unbinder {
    @UiThread
    public ActSupport_ViewBinding(ActSupport target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The one View variable is reused for each clickable view, so its listener must be set
        // before the next lookup overwrites it.
        view.setOnClickListener(new BackClickListener(target));

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view.setOnClickListener(new TitleClickListener(target));
        this.target = target;
    }

    private ActSupport target;

    @Override
    public void unbind() {
        target.ivBack = null;
        target.mRecyclerView = null;
        target.tvTitle = null;
        target = null;
    }

}
