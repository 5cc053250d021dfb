package app.di5

import analytics.AnalyticsEventService
import analytics.PlayerAnalytics
import app.cast.CastManager
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player.analytics.PodcastPlayerAnalytics
import progress.ProgressionService

/*
Instantiates PodcastPlayerAnalytics
 */
val AnalyticsServiceDefinition: Function2<Scope, k10.a_2, PlayerAnalytics> =
    { scope: Scope, p2: k10.a_2 ->
        val analyticsEventService = scope.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"))
        val castService = scope.get<CastManager>()
        val progressionService = scope.get<ProgressionService>(named("QUB_PROGRESS_SERVICE"))
        PodcastPlayerAnalytics(analyticsEventService, castService, progressionService)
    }
