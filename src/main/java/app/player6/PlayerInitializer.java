/*
 * Initialization listener that passes each newly initialized JWPlayer to JWPlayerView.g.
 */
package app.player6;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView;

public final class PlayerInitializer implements JWPlayer.PlayerInitializationListener {

    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        JWPlayerView.g(jwPlayer);
    }
}
