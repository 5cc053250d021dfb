/*
 * Koin definition building a ConcurrentPlaybackChecker around one dependency resolved by type and
 * exposing it as the permission2 PermissionChecker, a different type from app.permission's.
 */
package app.di5

import app.playback3.ConcurrentPlaybackChecker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import permission2.PermissionChecker

internal object ConcurrentPlaybackWrapperFactory : Function2<Scope, DefinitionParameters, PermissionChecker> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ConcurrentPlaybackChecker(scope.get())
}
