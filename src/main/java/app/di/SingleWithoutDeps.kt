/*
 * Creates a RemoteConfigDefaults for Koin with its no-argument constructor, needing nothing from
 * the scope.
 */
package app.di

import app.remoteconfig.RemoteConfigDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleWithoutDeps : Function2<Scope, ParametersHolder, RemoteConfigDefaults> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigDefaults = RemoteConfigDefaults()
}
