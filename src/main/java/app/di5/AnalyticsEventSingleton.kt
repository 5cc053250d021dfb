/*
 * Koin definition that builds a DownloadContentUseCase and exposes it as ContentOperations.
 */
package app.di5

import content.ContentOperations
import app.download7.DownloadContentUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnalyticsEventSingleton : Function2<Scope, DefinitionParameters, ContentOperations> {
    /**
     * Each scope.get() takes its type from the matching constructor parameter, and the third
     * argument is the one registered under ANALYTICS_EVENT_SERVICE; Koin throws if any of them
     * cannot be resolved.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = DownloadContentUseCase(scope.get(), scope.get(), scope.get(named("ANALYTICS_EVENT_SERVICE")))
}
