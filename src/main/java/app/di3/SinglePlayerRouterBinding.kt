/*
 * Builds the PlaybackController as a MediaPlayerManager over four MediaPlayer instances, each
 * resolved by qualifier name, plus logger and feature-flag services resolved by type.
 */
package app.di3

import app.content2.MediaPlayerManager
import app.player2.MediaPlayer
import app.player2.PlaybackController
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SinglePlayerRouterBinding : Function2<Scope, DefinitionParameters, PlaybackController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaybackController = MediaPlayerManager(
        listOf<MediaPlayer>(
            scope.get(named("BRIGHTCOVE_PLAYER")),
            scope.get(named("JW_PLAYER")),
            scope.get(named("RADIO_LIVE_PLAYER_ROUTER")),
            scope.get(named("RADIO_PODCAST_PLAYER_ROUTER")),
        ),
        loggerService = scope.get(),
        featureFlagService = scope.get(),
    )
}
