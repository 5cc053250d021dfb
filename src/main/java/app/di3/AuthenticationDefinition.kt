/*
 * Supplies the MediaPlayer binding as a BrightcoveVideoPlayer, resolving its player service from
 * the scope by parameter type; resolution throws if none is registered.
 */
package app.di3

import app.player2.MediaPlayer
import app.player7.BrightcoveVideoPlayer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object AuthenticationDefinition : Function2<Scope, DefinitionParameters, MediaPlayer> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): MediaPlayer {
        return BrightcoveVideoPlayer(
            brightcovePlayerService = scope.get()
        )
    }

}
