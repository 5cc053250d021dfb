/*
 * Supplies Koin with an ActiveSpeakerItemUseCaseImpl built from the Bluetooth provider, cast
 * provider and speaker item factory found in the resolving scope.
 */
package app.di5

import speaker.SpeakerItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speaker.BluetoothSpeakerItemProvider2 as SpeakerPreferences
import speaker.SpeakerItemProvider as SpeakerVolumeProvider
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.ActiveSpeakerItemUseCaseImpl

internal object ActiveSpeakerItemDefinition : Function2<Scope, ParametersHolder, ActiveSpeakerItemUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveSpeakerItemUseCase {
        // All three lookups pass no qualifier and no parameters, and the caller's ParametersHolder
        // is ignored.
        return ActiveSpeakerItemUseCaseImpl(
            bluetoothProvider = scope.get(SpeakerPreferences::class, null, null),
            castProvider = scope.get(SpeakerVolumeProvider::class, null, null),
            speakerItemFactory = scope.get(SpeakerItemFactory::class, null, null)
        )
    }
}
