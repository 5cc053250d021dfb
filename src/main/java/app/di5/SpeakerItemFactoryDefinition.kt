/*
 * Binds SpeakerItemFactory to a new DefaultSpeakerItemFactory, which needs nothing from the scope.
 * Both speaker use case definitions resolve this binding.
 */
package app.di5

import speaker.DefaultSpeakerItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speaker.SpeakerItemFactory

internal object SpeakerItemFactoryDefinition : Function2<Scope, ParametersHolder, SpeakerItemFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpeakerItemFactory {
        return DefaultSpeakerItemFactory()
    }
}
