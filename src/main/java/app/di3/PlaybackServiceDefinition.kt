/*
 * Koin definition that returns a JWVideoPlayer as the MediaPlayer, with its player service taken
 * from the scope.
 */
package app.di3

import app.player2.MediaPlayer
import app.player7.JWVideoPlayer
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

val PlaybackServiceDefinition: Scope.(DefinitionParameters) -> MediaPlayer = {
    JWVideoPlayer(
        jwVideoPlayerService = get()
    )
}
