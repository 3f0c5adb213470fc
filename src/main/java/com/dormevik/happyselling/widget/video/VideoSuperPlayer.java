/*
 * Plays video through a MediaPlayer that the caller supplies, on an embedded SurfaceView, with 关闭
 * and 全屏 text buttons in a bar at the bottom end. loadAndPlay resets the player, sets the source,
 * attaches the surface if it already exists and prepares asynchronously; once prepared, playback
 * starts at the seek position. If the surface appears later, surfaceCreated attaches it. Closing,
 * completion and a failed load are reported through VideoPlayCallbackImpl.
 */
package com.dormevik.happyselling.widget.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Plays a video on a surface with 关闭 / 全屏 controls, through a given MediaPlayer. */
public class VideoSuperPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private MediaPlayer player;
    private VideoPlayCallbackImpl callback;

    public VideoSuperPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // Registering here lets surfaceCreated attach the player once the surface exists.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        bar.addView(button(context, "关闭", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop runs first, so getCurrentPosition already returns 0 inside
                // onCloseVideo.
                close();
                if (callback != null) {
                    callback.onCloseVideo();
                }
            }
        }));
        bar.addView(button(context, "全屏", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSwitchPageType();
                }
            }
        }));
    }

    private TextView button(Context context, String text, OnClickListener l) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setPadding(16, 8, 16, 8);
        t.setOnClickListener(l);
        return t;
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    public void loadAndPlay(MediaPlayer mediaPlayer, String url, final int seekTo, boolean fullScreen) {
        // Kept so that close, getCurrentPosition and surfaceCreated act on this player.
        player = mediaPlayer;
        try {
            // reset returns the player to idle, so setDataSource is allowed even after an earlier
            // URL.
            player.reset();
            player.setDataSource(url);
            if (surfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(surfaceView.getHolder());
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // seekTo is in milliseconds, so a seekTo of 15000 resumes 15 seconds in.
                    mp.seekTo(seekTo);
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onPlayFinish();
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // Clearing the field makes close and getCurrentPosition do nothing for the failed
            // player.
            player = null;
            // Callers set their callback after this call, so the close runs once they are done.
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onCloseVideo();
                    }
                }
            });
        }
    }

    /**
     * Returns 0 when no player is set, and also when the player's state makes the query throw
     * IllegalStateException.
     */
    public int getCurrentPosition() {
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * A stop that throws IllegalStateException in the player's current state is ignored; the
     * player is stopped but not released, and the reference is dropped.
     */
    public void close() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * onCloseVideo follows the 关闭 button or a failed load, onSwitchPageType follows the 全屏 button,
     * and onPlayFinish follows completed playback.
     */
    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }
}
