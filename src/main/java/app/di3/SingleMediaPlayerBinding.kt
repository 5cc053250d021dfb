/*
 * Builds the MediaPlayer as a LiveRadioPlayer that combines a logger service with the TritonPlayer
 * resolved from the scope, the type SingleContentRepositoryBinding provides.
 */
package app.di3

import app.player2.MediaPlayer
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import player.radio.LiveRadioPlayer

object SingleMediaPlayerBinding : Function2<Scope, DefinitionParameters, MediaPlayer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaPlayer = LiveRadioPlayer(
        loggerService = scope.get(),
        tritonPlayer = scope.get(),
    )
}
