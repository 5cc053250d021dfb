package app.di5

import app.cast.CastManager
import app.config.ConfigProvider
import org.koin.core.scope.Scope
import speaker.CastSpeakerItemProvider
import speaker.SpeakerItemFactory
import speaker.SpeakerItemProvider

/*
Instantiates CastSpeakerItemProvider
 */
val SessionManagerDefinition: Function2<Scope, k10.a_2, SpeakerItemProvider> =
    { scope: Scope, p2: k10.a_2 ->
        val castService = scope.get<CastManager>()
        val configProvider = scope.get<ConfigProvider>()
        val factory = scope.get<SpeakerItemFactory>()
        CastSpeakerItemProvider(castService, configProvider, factory)
    }
