// Stand-in for the Triton Digital player SDK's mount player, written for this build (the SDK is not
// served). Playback is handed on to media3 ExoPlayer through UrlPlayer.
package app.radio;

import android.content.Context;
import android.os.Bundle;

/**
 * Plays a station given by its mount ("station_mount" setting) through Triton's public
 * live-stream redirect, which answers with the station's current stream.
 */
public class MountPlayer extends UrlPlayer {
    public static final String SETTINGS_STATION_MOUNT = "station_mount";

    private static final String LIVESTREAM_REDIRECT_URL =
            "https://playerservices.streamtheworld.com/api/livestream-redirect/";

    public MountPlayer(final Context context, final Bundle settings) {
        super(context, settings, false);
    }

    @Override
    protected String getStreamUrl() {
        final String mount = settings.getString(SETTINGS_STATION_MOUNT);
        if (mount == null || mount.isEmpty()) return null;
        return LIVESTREAM_REDIRECT_URL + mount + ".mp3";
    }

    @Override
    public String getPlayerName() {
        return "MountPlayer";
    }
}
