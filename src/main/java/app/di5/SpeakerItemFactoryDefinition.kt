package app.di5

import speaker.DefaultSpeakerItemFactory
import speaker.SpeakerItemFactory

internal object SpeakerItemFactoryDefinition : Function2<n10.a_2, k10.a_2, SpeakerItemFactory> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): SpeakerItemFactory {
        // Takes no dependencies and ignores parameters, and every call builds a new factory.
        return DefaultSpeakerItemFactory()
    }
}
