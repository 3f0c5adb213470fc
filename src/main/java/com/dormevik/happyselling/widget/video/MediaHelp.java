/*
 * Keeps one lazily created MediaPlayer in a static field; release frees it and clears the field,
 * so the next getInstance builds a fresh player.
 */
package com.dormevik.happyselling.widget.video;

import android.media.MediaPlayer;

/** The one MediaPlayer shared by the card's video rows. */
public class MediaHelp {
    private static MediaPlayer player;

    public static MediaPlayer getInstance() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
