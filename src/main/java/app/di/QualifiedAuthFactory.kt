/*
 * Builds a SpeakerMenuViewModel for Koin from three unqualified lookups plus one SessionApi
 * fetched under a named qualifier.
 */
package app.di

import app.session.SessionApi
import app.speaker.SpeakerFilter
import app.speaker.SpeakerSelector
import app.speakers.SpeakerMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import speaker.SpeakerItemManager

internal object QualifiedAuthFactory : Function2<Scope, ParametersHolder, SpeakerMenuViewModel> {
    /**
     * The SessionApi lookup matches only a definition registered under that exact name, so an
     * unqualified SessionApi definition does not satisfy it and get throws. The SpeakerSelector
     * and SpeakerFilter fill the change and dismiss use-case slots.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpeakerMenuViewModel = SpeakerMenuViewModel(
        speakerItemService = scope.get<SpeakerItemManager>(null, null),
        changeSpeakerUseCase = scope.get<SpeakerSelector>(null, null),
        shouldDismissSpeakerMenuUseCase = scope.get<SpeakerFilter>(null, null),
        // resolved under a named qualifier
        authenticationService = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"), null)
    )
}
