package app.di5

import speaker.SpeakerItemFactory
import speaker.SpeakerPreferences
import speaker.SpeakerVolumeProvider
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.AvailableSpeakerItemsUseCase
import app.speaker.AvailableSpeakerItemsUseCaseImpl

internal object AvailableSpeakerItemsDefinition : Function2<n10.a_2, k10.a_2, AvailableSpeakerItemsUseCase> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): AvailableSpeakerItemsUseCase {
        // Arguments match by parameter name, not by type: gate gets SpeakerPreferences, config
        // gets SpeakerVolumeProvider and castReceiverProvider gets SpeakerItemFactory.
        return AvailableSpeakerItemsUseCaseImpl(
            gate = scope.c(SpeakerPreferences::class, null, null),
            config = scope.c(SpeakerVolumeProvider::class, null, null),
            castReceiverProvider = scope.c(SpeakerItemFactory::class, null, null),
            connection = scope.c(ActiveSpeakerItemUseCase::class, null, null)
        )
    }
}
