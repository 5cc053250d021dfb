package app.di5

import speaker.SpeakerItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speaker.SpeakerPreferences
import speaker.SpeakerVolumeProvider
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.ActiveSpeakerItemUseCaseImpl

internal object ActiveSpeakerItemDefinition : Function2<Scope, ParametersHolder, ActiveSpeakerItemUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveSpeakerItemUseCase {
        // Takes the same three types as AvailableSpeakerItemsDefinition, which also takes
        // ActiveSpeakerItemUseCase, the type built here.
        return ActiveSpeakerItemUseCaseImpl(
            prefs = scope.get(SpeakerPreferences::class, null, null),
            volumeUseCase = scope.get(SpeakerVolumeProvider::class, null, null),
            resolver = scope.get(SpeakerItemFactory::class, null, null)
        )
    }
}
