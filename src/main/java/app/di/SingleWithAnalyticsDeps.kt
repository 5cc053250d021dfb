/*
 * Gives Koin an AdViewLoader whose concrete type is AdManagerViewLoader. It is built from a
 * required GetAnonymousIdUseCase and an optional PropertiesProvider.
 */
package app.di

import analytics.PropertiesProvider
import tasks.GetAnonymousIdUseCase
import ads2.AdManagerViewLoader
import ads2.AdViewLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleWithAnalyticsDeps : Function2<Scope, ParametersHolder, AdViewLoader> {
    /**
     * Callers see only the AdViewLoader type. A missing GetAnonymousIdUseCase throws, while the
     * PropertiesProvider lookup never blocks construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AdViewLoader = AdManagerViewLoader(
        getAnonymousIdUseCase = scope.get<GetAnonymousIdUseCase>(null, null),
        // optional dependency: null when no definition is registered
        customTargetingService = scope.getOrNull<PropertiesProvider>()
    )
}
