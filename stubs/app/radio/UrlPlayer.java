// Stand-in for the Triton Digital player SDK's stream-URL player, written for this build (the SDK is
// not served). Playback is handed on to media3 ExoPlayer.
package app.radio;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Plays the stream at the "stream_url" setting with ExoPlayer and reports its state with the SDK's
 * state codes. The player is created on the first play and dropped on release.
 */
public class UrlPlayer extends BasePlayer {
    public static final String SETTINGS_STREAM_URL = "stream_url";

    private ExoPlayer exoPlayer;
    private float volume = 1f;

    private final Player.Listener exoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(final int playbackState) {
            updateState();
        }

        @Override
        public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
            updateState();
        }

        @Override
        public void onPlayerError(final PlaybackException error) {
            savedPosition = getPosition();
            handleErrorCode(STATE_ERROR);
        }
    };

    /** [isSeekable] is unused: a live stream can't be sought. */
    public UrlPlayer(final Context context, final Bundle settings, final boolean isSeekable) {
        super(context, settings);
    }

    /** The url to play; subclasses resolve it from other settings. */
    protected String getStreamUrl() {
        return settings.getString(SETTINGS_STREAM_URL);
    }

    private void updateState() {
        final ExoPlayer player = exoPlayer;
        if (player == null) return;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                setState(player.getPlayWhenReady() ? STATE_CONNECTING : STATE_PAUSED);
                break;
            case Player.STATE_READY:
                setState(player.getPlayWhenReady() ? STATE_PLAYING : STATE_PAUSED);
                break;
            case Player.STATE_ENDED:
                setState(STATE_COMPLETED);
                break;
            default:
                if (getState() != STATE_ERROR) setState(STATE_STOPPED);
                break;
        }
    }

    @Override
    public void play(final boolean playWhenReady) {
        final String url = getStreamUrl();
        if (url == null || url.isEmpty()) {
            handleErrorCode(STATE_ERROR);
            return;
        }
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
            exoPlayer.addListener(exoListener);
            exoPlayer.setVolume(volume);
        }
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE || exoPlayer.getMediaItemCount() == 0) {
            exoPlayer.setMediaItem(MediaItem.fromUri(url));
            exoPlayer.prepare();
            setState(STATE_CONNECTING);
        }
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
        setState(STATE_PAUSED);
    }

    @Override
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
        }
        setState(STATE_STOPPED);
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(exoListener);
            exoPlayer.release();
            exoPlayer = null;
        }
        setState(STATE_RELEASED);
    }

    @Override
    public void setVolume(final float volume) {
        this.volume = volume;
        if (exoPlayer != null) exoPlayer.setVolume(volume);
    }

    @Override
    public int getDuration() {
        return exoPlayer == null ? 0 : (int) Math.max(0, exoPlayer.getDuration());
    }

    @Override
    public int getPosition() {
        return exoPlayer == null ? 0 : (int) exoPlayer.getCurrentPosition();
    }

    @Override
    public int getBufferedPosition() {
        return exoPlayer == null ? 0 : (int) exoPlayer.getBufferedPosition();
    }

    @Override
    public int getBufferPercent() {
        return exoPlayer == null ? 0 : exoPlayer.getBufferedPercentage();
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return getState() == STATE_PLAYING;
    }

    @Override
    public String getPlayerName() {
        return "UrlPlayer";
    }
}
