/*
 * Provides Koin with an IncentiveConnectionService implemented by ConnectionIncentiveManager,
 * which receives a Clock, a ConfigProvider and a PreferenceStore, all unqualified.
 */
package app.di

import app.config.ConfigProvider
import app.incentive.ConnectionIncentiveManager
import app.incentive.IncentiveConnectionService
import app.prefs.PreferenceStore
import app.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleWithThreeDeps : Function2<Scope, ParametersHolder, IncentiveConnectionService> {
    /**
     * Only the interface type is exposed to callers. The PreferenceStore is passed as
     * propertiesService and the ConfigProvider as configService.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncentiveConnectionService = ConnectionIncentiveManager(
        clock = scope.get<Clock>(null, null),
        configService = scope.get<ConfigProvider>(null, null),
        propertiesService = scope.get<PreferenceStore>(null, null)
    )
}
