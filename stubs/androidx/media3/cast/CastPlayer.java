/* Stand-in for media3 cast 1.4.x (not served at 1.4), written for this build: only the classes
 * and members the app calls. */
package androidx.media3.cast;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.google.android.gms.cast.framework.CastContext;

/**
 * A player for a Cast receiver. This stand-in has no Cast media pipeline: it stays idle with an
 * empty playlist and offers no commands, as the real player does while no Cast session exists.
 */
public final class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        // The Cast context is only stored, whereas media3's CastPlayer listens to its session
        // manager and changes state when a session starts.
        this.castContext = castContext;
    }

    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(Player.Commands.EMPTY)
                .setPlaybackState(Player.STATE_IDLE)
                .build();
    }
}
