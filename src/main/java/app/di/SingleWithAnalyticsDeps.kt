package app.di

import analytics.PropertiesProvider
import tasks.Task2
import ads2.AdManagerViewLoader
import ads2.AdViewLoader
import parameters.a_2
import org.koin.core.scope.Scope

internal object SingleWithAnalyticsDeps : Function2<Scope, a_2, AdViewLoader> {
    /**
     * properties may be null, so AdManagerViewLoader must work without it; Task2 stays mandatory.
     */
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): AdViewLoader = AdManagerViewLoader(
        task2 = scope.get<Task2>(null, null),
        // optional dependency: null when no definition is registered
        properties = scope.getOrNull<PropertiesProvider>()
    )
}
