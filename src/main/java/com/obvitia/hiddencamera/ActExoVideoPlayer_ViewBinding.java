/*
 * Finds the player view and close button in the given root view, stores both on the activity and
 * sends close-button clicks to its onViewClicked; unbind clears those references.
 */
package com.obvitia.hiddencamera;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.potyvideo.library.AndExoPlayerView;

public class ActExoVideoPlayer_ViewBinding implements Unbinder {
  @UiThread
  public ActExoVideoPlayer_ViewBinding(ActExoVideoPlayer target, View source) {
    target.andExoPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.andExoPlayerView, "field 'andExoPlayerView'"), R.id.andExoPlayerView, "field 'andExoPlayerView'", AndExoPlayerView.class);
    View view;
    // Binding fails with an exception here if the layout lacks this id or the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view.setOnClickListener(new CloseClickListener(target));
    this.target = target;
  }

  private ActExoVideoPlayer target;

  @Override
  public void unbind() {
    // After unbind these fields are null, so the activity must not touch them again.
    target.andExoPlayerView = null;
    target.ivClose = null;
    target = null;
  }
}
