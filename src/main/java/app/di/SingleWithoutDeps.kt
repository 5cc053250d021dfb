package app.di

import app.remoteconfig.RemoteConfigDefaults
import parameters.a_2
import org.koin.core.scope.Scope

internal object SingleWithoutDeps : Function2<Scope, a_2, RemoteConfigDefaults> {
    /**
     * Creates a new instance per call and reads nothing from the scope.
     */
    override fun invoke(scope: Scope, parameters: a_2): RemoteConfigDefaults = RemoteConfigDefaults()
}
