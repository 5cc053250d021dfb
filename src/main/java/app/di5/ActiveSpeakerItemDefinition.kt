package app.di5

import speaker.SpeakerItemFactory
import speaker.SpeakerPreferences
import speaker.SpeakerVolumeProvider
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.ActiveSpeakerItemUseCaseImpl

internal object ActiveSpeakerItemDefinition : Function2<n10.a_2, k10.a_2, ActiveSpeakerItemUseCase> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ActiveSpeakerItemUseCase {
        // Takes the same three types as AvailableSpeakerItemsDefinition, which also takes
        // ActiveSpeakerItemUseCase, the type built here.
        return ActiveSpeakerItemUseCaseImpl(
            prefs = scope.c(SpeakerPreferences::class, null, null),
            volumeUseCase = scope.c(SpeakerVolumeProvider::class, null, null),
            resolver = scope.c(SpeakerItemFactory::class, null, null)
        )
    }
}
