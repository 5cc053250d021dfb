package app.di5

import analytics.AnalyticsEventService
import analytics.AnalyticsService
import player.analytics.AnalyticsTracker

internal object AnalyticsDefinition : Function2<n10.a_2, k10.a_2, AnalyticsEventService> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): AnalyticsEventService {
        // AnalyticsService is requested with the ANALYTICS_SERVICE string, and AnalyticsTracker
        // takes no other dependency.
        return AnalyticsTracker(
            service = scope.c(
                AnalyticsService::class,
                l10.b_2.b("ANALYTICS_SERVICE"),
                null
            )
        )
    }
}
