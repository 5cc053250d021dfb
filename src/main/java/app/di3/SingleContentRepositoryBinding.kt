/*
 * Provides the TritonPlayer type, backed by an AndroidAudioPlayer built from the Android context.
 * SingleMediaPlayerBinding resolves this type to create its LiveRadioPlayer.
 */
package app.di3

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import player.radio.AndroidAudioPlayer
import player.radio.TritonPlayer

object SingleContentRepositoryBinding : Function2<Scope, DefinitionParameters, TritonPlayer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TritonPlayer = AndroidAudioPlayer(
        scope.androidContext()
    )
}
