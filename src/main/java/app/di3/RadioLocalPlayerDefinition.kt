/*
 * Builds an AudioLocalPlayer as a MediaPlayer, combining the Android context with a logger, a
 * local file reader and two qualified dependencies.
 */
package app.di3

import app.player2.MediaPlayer
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player.AudioLocalPlayer
import org.koin.android.ext.koin.androidContext

internal class RadioLocalPlayerDefinition : (Scope, ParametersHolder) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): MediaPlayer {
        // The player service comes from the RADIO_LOCAL_PLAYER_SERVICE qualifier. Analytics comes
        // from PLAYER_ANALYTICS, the same qualifier the player routers use for their analytics.
        return AudioLocalPlayer(
            context = scope.androidContext(),
            loggerService =  scope.get(),
            audioLocalPlayerService = scope.get(qualifier = named("RADIO_LOCAL_PLAYER_SERVICE")),
            playerAnalytics = scope.get(qualifier = named("PLAYER_ANALYTICS")),
            localFileReader =  scope.get(),
        )
    }

    companion object {
        val instance = RadioLocalPlayerDefinition()
    }
}
