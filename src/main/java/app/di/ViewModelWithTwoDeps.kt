package app.di

import app.analytics.AnalyticsEventService
import app.config.ConfigProvider
import app.schedule.ScheduleViewModel
import parameters.a_2
import l10.b_2
import org.koin.core.scope.Scope

internal object ViewModelWithTwoDeps : Function2<Scope, a_2, ScheduleViewModel> {
    /**
     * Shares the qualified AnalyticsEventService lookup with the home and channel view models;
     * ConfigProvider is unqualified.
     */
    override fun invoke(scope: Scope, parameters: a_2): ScheduleViewModel = ScheduleViewModel(
        // resolved under a named qualifier
        analyticsEventService = scope.get<AnalyticsEventService>(b_2.b("ANALYTICS_EVENT_SERVICE"), null),
        configService = scope.get<ConfigProvider>(null, null)
    )
}
