// Stand-in for the Aliyun player SDK's live player (com.alivc.player, not served; the real one is
// native). It shows no video; isPlaying() follows prepareAndPlay and stop.
package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer {
    private boolean playing;

    public AliVcMediaPlayer(Context context, SurfaceView view) {
    }

    public void setVideoScalingMode(MediaPlayer.VideoScalingMode mode) {
    }

    public void setMaxBufferDuration(int ms) {
    }

    public void setTimeout(int ms) {
    }

    public void disableNativeLog() {
    }

    public void setDefaultDecoder(int decoder) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void prepareAndPlay(String url) {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void reset() {
        playing = false;
    }

    public void destroy() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
