package app.di3

import analytics.ComscoreAnalyticsTracker
import analytics.core.AnalyticsProvider
import app.auth.session.Scope
import parameters.DefinitionParameters

internal object ComscoreAnalyticsDefinition : Function2<Scope, DefinitionParameters, AnalyticsProvider> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): AnalyticsProvider {
        // Has no dependencies and is built without a context.
        return ComscoreAnalyticsTracker()

    }
}
