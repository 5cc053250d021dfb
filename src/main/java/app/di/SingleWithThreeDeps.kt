package app.di

import app.config.ConfigProvider
import app.incentive.ConnectionIncentiveManager
import app.incentive.IncentiveConnectionService
import app.prefs.PreferenceStore
import app.time.Clock
import parameters.a_2
import org.koin.core.scope.Scope

internal object SingleWithThreeDeps : Function2<Scope, a_2, IncentiveConnectionService> {
    /**
     * Returns ConnectionIncentiveManager typed as IncentiveConnectionService; callers see only the
     * interface. Needs Clock, ConfigProvider and PreferenceStore.
     */
    override fun invoke(scope: Scope, parameters: a_2): IncentiveConnectionService = ConnectionIncentiveManager(
        clock = scope.get<Clock>(null, null),
        configService = scope.get<ConfigProvider>(null, null),
        preferenceStore = scope.get<PreferenceStore>(null, null)
    )
}
