/*
 * Builds a ScheduleViewModel for Koin from the name-qualified AnalyticsEventService and the
 * unqualified ConfigProvider.
 */
package app.di

import tracking.AnalyticsEventService
import app.config.ConfigProvider
import app.schedule.ScheduleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ViewModelWithTwoDeps : Function2<Scope, ParametersHolder, ScheduleViewModel> {
    /**
     * The qualified lookup uses the same name as the channel details and home factories, so all
     * three receive whatever that one definition provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleViewModel = ScheduleViewModel(
        // resolved under a named qualifier
        analyticsEventService = scope.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"), null),
        configService = scope.get<ConfigProvider>(null, null)
    )
}
