/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

/** Plays ads with its own media3 ExoPlayer; progress is reported every 250 ms while playing. */
public class ExoAdPlayer implements AdPlayer {
    private static final long PROGRESS_INTERVAL_MS = 250;

    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExoPlayer player;
    private AdAsset current;
    private boolean started;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && current != null && player.isPlaying()) {
                long position = player.getCurrentPosition();
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onAdProgress(position, current);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (current == null) {
                return;
            }
            AdAsset ad = current;
            for (Listener listener : new ArrayList<>(listeners)) {
                if (isPlaying) {
                    if (started) {
                        listener.onAdResumed(ad);
                    } else {
                        listener.onAdStarted(ad);
                    }
                } else if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                    listener.onAdPaused(ad);
                }
            }
            started |= isPlaying;
            if (isPlaying) {
                handler.removeCallbacks(progressTick);
                handler.post(progressTick);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (current == null || player == null) {
                return;
            }
            AdAsset ad = current;
            if (playbackState == Player.STATE_READY && player.getDuration() != C.TIME_UNSET) {
                long duration = player.getDuration();
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onDurationChanged(duration);
                }
            } else if (playbackState == Player.STATE_ENDED) {
                current = null;
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onAdCompleted(ad);
                }
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            AdAsset ad = current;
            current = null;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onError(ad, error);
            }
        }
    };

    public ExoAdPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void loadAd(AdAsset adAsset) {
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.addListener(playerListener);
        }
        current = adAsset;
        started = false;
        player.setMediaItem(MediaItem.fromUri(adAsset.getUrl()));
        player.prepare();
    }

    @Override
    public void playAd() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void pauseAd() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(progressTick);
        current = null;
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
