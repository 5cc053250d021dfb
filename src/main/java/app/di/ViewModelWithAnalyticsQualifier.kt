package app.di

import app.analytics.AnalyticsService
import app.incentive.IncentiveConnectionService
import app.incentive.IncentiveConnectionViewModel
import parameters.a_2
import l10.b_2
import org.koin.core.scope.Scope

internal object ViewModelWithAnalyticsQualifier : Function2<Scope, a_2, IncentiveConnectionViewModel> {
    /**
     * analyticsService uses the ANALYTICS_SERVICE qualifier, distinct from the
     * ANALYTICS_EVENT_SERVICE one used for AnalyticsEventService elsewhere.
     */
    override fun invoke(scope: Scope, parameters: a_2): IncentiveConnectionViewModel = IncentiveConnectionViewModel(
        connectionService = scope.get<IncentiveConnectionService>(null, null),
        // resolved under a named qualifier
        analyticsService = scope.get<AnalyticsService>(b_2.b("ANALYTICS_SERVICE"), null)
    )
}
