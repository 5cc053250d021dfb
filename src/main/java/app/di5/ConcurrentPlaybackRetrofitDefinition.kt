/*
 * Koin definition creating a ConcurrentPlaybackProvider from the object registered under the
 * CONCURRENT_PLAYBACK_RETROFIT qualifier.
 */
package app.di5

import app.permission.PermissionChecker
import app.playback.ConcurrentPlaybackProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This PermissionChecker is app.permission's, not the permission2 type that
 * ConcurrentPlaybackWrapperFactory returns.
 */
internal object ConcurrentPlaybackRetrofitDefinition : Function2<Scope, DefinitionParameters, PermissionChecker> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ConcurrentPlaybackProvider(scope.get(named("CONCURRENT_PLAYBACK_RETROFIT")))
}
