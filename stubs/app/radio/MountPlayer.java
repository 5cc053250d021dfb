// Stand-in for the Triton Digital player SDK's mount player, written for this build (the SDK is not
// served). Playback is handed on to media3 ExoPlayer through UrlPlayer.
package app.radio;

import android.content.Context;
import android.os.Bundle;

/**
 * Plays a station given by its mount ("station_mount" setting) from the live-stream service that
 * the setting `triton.livestream.baseUrl` (System property) points at: base + mount + ".mp3".
 * Without that setting no stream is found.
 */
public class MountPlayer extends UrlPlayer {
    public static final String SETTINGS_STATION_MOUNT = "station_mount";
    /** The System property naming the live-stream service's base address. */
    public static final String BASE_URL_PROPERTY = "triton.livestream.baseUrl";

    public MountPlayer(final Context context, final Bundle settings) {
        super(context, settings, false);
    }

    @Override
    protected String getStreamUrl() {
        final String mount = settings.getString(SETTINGS_STATION_MOUNT);
        final String base = System.getProperty(BASE_URL_PROPERTY);
        if (mount == null || mount.isEmpty() || base == null) return null;
        return base + mount + ".mp3";
    }

    @Override
    public String getPlayerName() {
        return "MountPlayer";
    }
}
