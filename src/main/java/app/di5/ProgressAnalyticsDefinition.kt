/*
 * Koin definition that builds VideoPlayerAnalytics, exposed as PlayerAnalytics, from the analytics
 * event and progression services, each fetched by qualifier name.
 */
package app.di5

import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import tracking.PlayerAnalytics
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player.analytics.VideoPlayerAnalytics
import app.progression.ProgressionService

/**
 * Unlike the PodcastPlayerAnalytics definition, no CastManager is requested here, so only the two
 * qualified services reach the constructor.
 */
val ProgressAnalyticsDefinition: Function2<Scope, ParametersHolder, PlayerAnalytics> =
    { scope: Scope, p2: ParametersHolder ->
        val analyticsEventService = scope.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"))
        val progressionService = scope.get<ProgressionService>(named("QUB_PROGRESS_SERVICE"))
        VideoPlayerAnalytics(analyticsEventService, progressionService)
    }
