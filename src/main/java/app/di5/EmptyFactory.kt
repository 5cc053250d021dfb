/*
 * Koin definition that returns a new DefaultSpeakerFilter as the SpeakerFilter on each call,
 * needing nothing from the scope.
 */
package app.di5

import app.speaker.DefaultSpeakerFilter
import app.speaker.SpeakerFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyFactory : (Scope, ParametersHolder) -> SpeakerFilter {

    override fun invoke(scope: Scope, definition: ParametersHolder): SpeakerFilter {
        return DefaultSpeakerFilter()
    }
}
