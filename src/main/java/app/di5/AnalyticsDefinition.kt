/*
 * Supplies Koin with an AnalyticsTracker as the AnalyticsEventService, wrapping the
 * AnalyticsService that the scope holds under the ANALYTICS_SERVICE qualifier.
 */
package app.di5

import tracking.AnalyticsEventService
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.AnalyticsService
import player.analytics.AnalyticsTracker

internal object AnalyticsDefinition : Function2<Scope, ParametersHolder, AnalyticsEventService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsEventService {
        // Resolution throws if no AnalyticsService is registered under that exact name.
        return AnalyticsTracker(
            analyticsService = scope.get(
                AnalyticsService::class,
                named("ANALYTICS_SERVICE"),
                null
            )
        )
    }
}
