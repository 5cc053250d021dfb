/*
 * Wraps one of two inner players, chosen once in the constructor from the settings bundle: a
 * MountPlayer when a station mount is given, or a UrlPlayer when a stream URL is given. Listeners
 * created in the constructor forward the inner player's playback, status, progress and error
 * callbacks to this object's own handle methods, so observers of this wrapper receive them as its
 * events. Queries delegate straight to the inner player, and transport calls go through its
 * request methods. The AudioManager is used only to lift a muted music stream before playback.
 */
package app.radio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import sdk.SdkInitializer;

/**
 * Player that delegates to a mount-based or a stream-URL-based player, depending on the settings.
 */
public final class TritonPlayer extends BasePlayer {
    /**
     * Inner player fixed at construction; every delegating method below calls it, so it is never
     * null after the constructor returns.
     */
    public final BasePlayer player;
    public final AudioManager audioManager;

    public TritonPlayer(final Context context, final Bundle playerSettings) {
        super(context, playerSettings);

        final OnPlaybackBundleListener onPlaybackBundleListener = new OnPlaybackBundleListener() {
            @Override
            public void onPlaybackBundle(final BasePlayer player, final Bundle playbackBundle) {
                handlePlaybackBundle(playbackBundle);
            }
        };
        final OnStatusBundleListener onStatusBundleListener = new OnStatusBundleListener() {
            @Override
            public void onStatusBundle(final BasePlayer player, final Bundle statusBundle) {
                handleStatusBundle(statusBundle);
            }
        };
        final OnErrorCodeListener onErrorCodeListener = new OnErrorCodeListener() {
            @Override
            public void onErrorCode(final BasePlayer player, final int errorCode) {
                // 202: keep the reporting player's position before forwarding the error
                if (errorCode == 202) {
                    // The position is read from the callback's player argument, which is the inner
                    // player these listeners are attached to.
                    savedPosition = player.getPosition();
                    handleErrorCode(202);
                } else {
                    handleErrorCode(errorCode);
                }
            }
        };
        final OnProgressListener onProgressListener = new OnProgressListener() {
            @Override
            public void onProgress(final BasePlayer player, final int position, final int duration) {
                handleProgress(position, duration);
            }
        };

        // The SDK is initialized before either inner player is constructed.
        SdkInitializer.initialize(context);

        final String stationMount = playerSettings.getString("station_mount");
        final String streamUrl = playerSettings.getString("stream_url");

        // TextUtils.isEmpty counts both null and "" as empty, so a key holding an empty string
        // behaves as if unset.
        if (!TextUtils.isEmpty(stationMount) && !TextUtils.isEmpty(streamUrl)) {
            throw new IllegalArgumentException("\"settings.SETTINGS_STATION_MOUNT\" and \"settings.SETTINGS_STREAM_URL\" can't be set at the same time.");
        }

        if (!TextUtils.isEmpty(stationMount)) {
            player = new MountPlayer(context, playerSettings);
        } else if (!TextUtils.isEmpty(streamUrl)) {
            player = new UrlPlayer(context, playerSettings, false);
        } else {
            throw new IllegalArgumentException("\"settings.SETTINGS_STATION_MOUNT\" or \"settings.SETTINGS_STREAM_URL\" must be set");
        }

        // Register the callbacks on the internal player.
        player.playbackBundleListener = onPlaybackBundleListener;
        player.statusBundleListener = onStatusBundleListener;
        player.progressListener = onProgressListener;
        player.errorCodeListener = onErrorCodeListener;

        // Obtained last, after all validation, and only used by play.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getPosition() {
        return player.getPosition();
    }

    @Override
    public int getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public int getBufferPercent() {
        return player.getBufferPercent();
    }

    /**
     * Transport calls go to the inner player's request methods rather than to its stop, pause or
     * release overrides.
     */
    @Override
    public void stop() {
        player.requestStop();
    }

    @Override
    public void play(final boolean playWhenReady) {
        // Raise a muted music stream to 40% of its maximum before playback.
        final int initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (initialVolume == 0) {
            final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // With a maximum of 15, 15 * 0.4 = 6.0 rounds to 6; flags of 0 change the level
            // without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(maxVolume * 0.4f), 0);
        }

        player.requestPlay(false);
    }

    @Override
    public void pause() {
        player.requestPause();
    }

    @Override
    public void release() {
        player.requestRelease();
    }

    /**
     * Sets the inner player's own volume, separate from the system music stream level that play
     * adjusts.
     */
    @Override
    public void setVolume(final float volume) {
        player.setVolume(volume);
    }

    /**
     * Reports true without consulting the inner player.
     */
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public String getPlayerName() {
        return "TritonPlayer";
    }
}
