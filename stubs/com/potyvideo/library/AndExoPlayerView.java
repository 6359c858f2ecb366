package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for the AndExoPlayer view (no served package; see the README's Stand-ins list): hands its source to
 * Android's VideoView and starts playing.
 */
public class AndExoPlayerView extends FrameLayout {
    public final VideoView videoView;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSource(String source) {
        videoView.setVideoPath(source);
        videoView.start();
    }
}
