/*
 * Supplies an AnalyticsProvider backed by a new ComscoreAnalyticsTracker with no injected
 * dependencies; the scope and parameters go unused.
 */
package app.di3

import analytics.ComscoreAnalyticsTracker
import tracking.AnalyticsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ComscoreAnalyticsDefinition : Function2<Scope, DefinitionParameters, AnalyticsProvider> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): AnalyticsProvider {
        return ComscoreAnalyticsTracker()

    }
}
