package app.di

import app.home.RefreshStateService
import app.time.Clock
import app.config.ConfigProvider
import app.time2.TimerScheduler
import n10.Scope
import app.home.browse.HomeRefreshController

/**
 * HomeRefreshController is served by RefreshStateService, built from the timer scheduler, clock
 * and config provider.
 */
private object ConnectionFactoryDef : (Scope, k10.a_2) -> HomeRefreshController {
    override fun invoke(scope: Scope, parameters: k10.a_2): HomeRefreshController {
        return RefreshStateService(
            scope.get<TimerScheduler>(),
            scope.get<Clock>(),
            scope.get<ConfigProvider>()
        )
    }
}
