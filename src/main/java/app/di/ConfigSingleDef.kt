package app.di

import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig.RemoteConfigManager
import n10.Scope

private object ConfigSingleDef : (Scope, k10.a_2) -> RemoteConfigManager {
    override fun invoke(scope: Scope, parameters: k10.a_2): RemoteConfigManager {
        // RemoteConfigDefaults is resolved only to read its remote config, which becomes the
        // manager's sole argument.
        return RemoteConfigManager(
            scope.get<RemoteConfigDefaults>().getRemoteConfig()
        )
    }
}
