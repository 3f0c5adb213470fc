/*
 * A process-wide singleton around one MediaPlayer. Each playVoice releases the previous player
 * before making a new one, so starting a clip stops the one playing. When a clip completes, the
 * player is released and then the single registered listener is told. A clip that fails to load or
 * start is released silently, with no callback. Vibrate is static and does not touch the player.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

/** Plays one voice file at a time (speaker or earpiece) and vibrates on request. */
public class MediaPlayTools {
    /**
     * Created on first getInstance and holds no Context.
     */
    private static MediaPlayTools instance;
    private MediaPlayer mediaPlayer;
    private OnVoicePlayCompletionListener listener;

    /**
     * synchronized so that two threads cannot each create an instance.
     */
    public static synchronized MediaPlayTools getInstance() {
        if (instance == null) {
            instance = new MediaPlayTools();
        }
        return instance;
    }

    /**
     * A null service does nothing. vibrate(long) needs the VIBRATE permission.
     */
    public static void Vibrate(Activity activity, int milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void playVoice(String path, boolean speakerOn) {
        stop();
        mediaPlayer = new MediaPlayer();
        // STREAM_VOICE_CALL plays through the earpiece and STREAM_MUSIC through the speaker. It
        // must be set before prepare.
        mediaPlayer.setAudioStreamType(speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing first makes isPlaying false before the listener runs.
                stop();
                if (listener != null) {
                    listener.OnVoicePlayCompletion();
                }
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // A bad path or format releases the player, and the listener is not called.
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }
}
