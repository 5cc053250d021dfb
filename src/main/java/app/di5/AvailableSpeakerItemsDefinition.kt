package app.di5

import speaker.SpeakerItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speaker.SpeakerPreferences
import speaker.SpeakerVolumeProvider
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.AvailableSpeakerItemsUseCase
import app.speaker.AvailableSpeakerItemsUseCaseImpl

internal object AvailableSpeakerItemsDefinition : Function2<Scope, ParametersHolder, AvailableSpeakerItemsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvailableSpeakerItemsUseCase {
        // Arguments match by parameter name, not by type: gate gets SpeakerPreferences, config
        // gets SpeakerVolumeProvider and castReceiverProvider gets SpeakerItemFactory.
        return AvailableSpeakerItemsUseCaseImpl(
            gate = scope.get(SpeakerPreferences::class, null, null),
            config = scope.get(SpeakerVolumeProvider::class, null, null),
            castReceiverProvider = scope.get(SpeakerItemFactory::class, null, null),
            connection = scope.get(ActiveSpeakerItemUseCase::class, null, null)
        )
    }
}
