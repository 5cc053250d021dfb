package app.di3

import app.player2.MediaPlayer
import n10.Scope
import player.AudioLocalPlayer
import x00.androidContext

internal class RadioLocalPlayerDefinition : (Scope, k10.a_2) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): MediaPlayer {
        // Created through newInstance rather than a constructor. The playback controller and
        // analytics are looked up by key; the logger and file reader are resolved by type.
        return AudioLocalPlayer.newInstance(
            context = scope.androidContext(),
            logger =  scope.get(),
            playbackController = scope.get(qualifier = l10.b_2.b("RADIO_LOCAL_PLAYER_SERVICE")),
            playerAnalytics = scope.get(qualifier = l10.b_2.b("PLAYER_ANALYTICS")),
            localFileReader =  scope.get(),
        )
    }

    companion object {
        val instance = RadioLocalPlayerDefinition()
    }
}
