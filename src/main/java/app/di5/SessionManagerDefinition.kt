package app.di5

import app.cast.CastManager
import org.koin.core.parameter.ParametersHolder
import app.config.ConfigProvider
import org.koin.core.scope.Scope
import speaker.CastSpeakerItemProvider
import speaker.SpeakerItemFactory
import speaker.SpeakerItemProvider

/*
Instantiates CastSpeakerItemProvider
 */
val SessionManagerDefinition: Function2<Scope, ParametersHolder, SpeakerItemProvider> =
    { scope: Scope, p2: ParametersHolder ->
        val castService = scope.get<CastManager>()
        val configProvider = scope.get<ConfigProvider>()
        val factory = scope.get<SpeakerItemFactory>()
        CastSpeakerItemProvider(castService, configProvider, factory)
    }
