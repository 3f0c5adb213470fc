/*
 * Builds a bare VideoView as the whole content. When the intent carries a video path, it seeks to
 * the given millisecond offset (0 when absent) and starts playback at once; without a path the
 * screen stays empty.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/** Plays the "video" extra full screen from the "position" extra (ms). */
public class FullVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String video = getIntent().getStringExtra("video");
        if (video != null) {
            videoView.setVideoPath(video);
            videoView.seekTo(getIntent().getIntExtra("position", 0));
            videoView.start();
        }
    }
}
