/*
 * Koin definition for HomeRefreshController that returns a RefreshStateService built from the
 * scope's TimerScheduler, Clock and ConfigProvider, so anything requesting the controller type
 * receives that implementation.
 */
package app.di

import app.home.RefreshStateService
import org.koin.core.parameter.ParametersHolder
import app.time.Clock
import app.config.ConfigProvider
import app.time2.TimerScheduler
import org.koin.core.scope.Scope
import app.home.browse.HomeRefreshController

internal object ConnectionFactoryDef : (Scope, ParametersHolder) -> HomeRefreshController {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRefreshController {
        return RefreshStateService(
            scope.get<TimerScheduler>(),
            scope.get<Clock>(),
            scope.get<ConfigProvider>()
        )
    }
}
