/*
 * Supplies Koin with an AvailableSpeakerItemsUseCaseImpl. It takes the same Bluetooth provider,
 * cast provider and speaker item factory as ActiveSpeakerItemDefinition, plus the active-speaker
 * use case itself.
 */
package app.di5

import speaker.SpeakerItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speaker.BluetoothSpeakerItemProvider2 as SpeakerPreferences
import speaker.SpeakerItemProvider as SpeakerVolumeProvider
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.AvailableSpeakerItemsUseCase
import app.speaker.AvailableSpeakerItemsUseCaseImpl

internal object AvailableSpeakerItemsDefinition : Function2<Scope, ParametersHolder, AvailableSpeakerItemsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvailableSpeakerItemsUseCase {
        // Because of the ActiveSpeakerItemUseCase lookup, an active-speaker binding must exist in
        // the same graph, or resolving this definition fails.
        return AvailableSpeakerItemsUseCaseImpl(
            bluetoothProvider = scope.get(SpeakerPreferences::class, null, null),
            castProvider = scope.get(SpeakerVolumeProvider::class, null, null),
            speakerItemFactory = scope.get(SpeakerItemFactory::class, null, null),
            activeSpeakerItemUseCase = scope.get(ActiveSpeakerItemUseCase::class, null, null)
        )
    }
}
