/*
 * Playback screen. It sets the player layout, binds views with ButterKnife and passes the path
 * string from EXTRA_PATH to the player view as its source; ivClose ends the activity.
 */
package com.obvitia.hiddencamera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.potyvideo.library.AndExoPlayerView;

import butterknife.ButterKnife;

/**
 * Plays the recording whose path comes in EXTRA_PATH.
 */
public class ActExoVideoPlayer extends AppCompatActivity {
    /**
     * VideoOpenClickListener writes the path under this same key.
     */
    public static final String EXTRA_PATH = "video_path";
    public AndExoPlayerView andExoPlayerView;
    public ImageView ivClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        ButterKnife.bind(this);
        andExoPlayerView.setSource(getIntent().getStringExtra(EXTRA_PATH));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            finish();
        }
    }
}
