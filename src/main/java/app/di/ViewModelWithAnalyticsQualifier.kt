/*
 * Builds an IncentiveConnectionViewModel for Koin from an unqualified IncentiveConnectionService
 * and an AnalyticsService registered under a named qualifier.
 */
package app.di

import tracking.AnalyticsService
import app.incentive.IncentiveConnectionService
import app.incentive.IncentiveConnectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ViewModelWithAnalyticsQualifier : Function2<Scope, ParametersHolder, IncentiveConnectionViewModel> {
    /**
     * The service is requested by its interface type, the same type SingleWithThreeDeps declares
     * as its result, not by a concrete class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncentiveConnectionViewModel = IncentiveConnectionViewModel(
        incentiveConnectionService = scope.get<IncentiveConnectionService>(null, null),
        // resolved under a named qualifier
        analyticsService = scope.get<AnalyticsService>(named("ANALYTICS_SERVICE"), null)
    )
}
