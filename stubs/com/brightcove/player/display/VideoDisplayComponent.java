/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.display;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/** Owns the media3 ExoPlayer that plays a video view's content. */
public class VideoDisplayComponent {
    private final Context context;
    private ExoPlayer exoPlayer;

    public VideoDisplayComponent(Context context) {
        this.context = context;
    }

    /** The player, created on first use. */
    public ExoPlayer getExoPlayer() {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
        }
        return exoPlayer;
    }

    /** True while the current item is a live stream. */
    public boolean isLive() {
        return exoPlayer != null && exoPlayer.isCurrentMediaItemLive();
    }

    /** Releases the player; a later {@link #getExoPlayer()} makes a new one. */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
