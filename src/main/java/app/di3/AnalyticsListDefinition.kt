/*
 * Builds the combined analytics service for Koin from up to three qualified AnalyticsProvider
 * definitions and the platform name string.
 */
package app.di3

import tracking.AnalyticsProvider
import tracking.AnalyticsService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import player.analytics.MultiAnalyticsService

internal object AnalyticsListDefinition :
    Function2<Scope, DefinitionParameters, AnalyticsService> {
    /**
     * The list keeps the order segment, firebase, comscore, minus missing entries, so with only
     * firebase registered it has one element; PLATFORM_NAME uses get, so a missing name throws.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): AnalyticsService {

        // Providers that are not registered are left out of the list
        return MultiAnalyticsService(
            analyticsProviderList = listOfNotNull(
                scope.getOrNull<AnalyticsProvider>(named("ANALYTICS_SEGMENT")),
                scope.getOrNull<AnalyticsProvider>(named("ANALYTICS_FIREBASE")),
                scope.getOrNull<AnalyticsProvider>(named("ANALYTICS_COMSCORE"))
            ),
            platformName = scope.get<String>(named("PLATFORM_NAME"))

        )

    }

}
