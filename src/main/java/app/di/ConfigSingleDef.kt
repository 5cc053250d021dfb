/*
 * Koin definition that builds a RemoteConfigManager from the result of
 * RemoteConfigDefaults.getRemoteConfig(), not from the defaults object itself; the parameters
 * holder is unused.
 */
package app.di

import app.remoteconfig.RemoteConfigDefaults
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfigManager
import org.koin.core.scope.Scope

internal object ConfigSingleDef : (Scope, ParametersHolder) -> RemoteConfigManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigManager {
        return RemoteConfigManager(
            scope.get<RemoteConfigDefaults>().getRemoteConfig()
        )
    }
}
