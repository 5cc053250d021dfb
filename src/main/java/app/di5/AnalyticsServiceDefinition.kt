package app.di5

import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import tracking.PlayerAnalytics
import app.cast.CastManager
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player.analytics.PodcastPlayerAnalytics
import app.progression.ProgressionService

/*
Instantiates PodcastPlayerAnalytics
 */
val AnalyticsServiceDefinition: Function2<Scope, ParametersHolder, PlayerAnalytics> =
    { scope: Scope, p2: ParametersHolder ->
        val analyticsEventService = scope.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"))
        val castService = scope.get<CastManager>()
        val progressionService = scope.get<ProgressionService>(named("QUB_PROGRESS_SERVICE"))
        PodcastPlayerAnalytics(analyticsEventService, castService, progressionService)
    }
