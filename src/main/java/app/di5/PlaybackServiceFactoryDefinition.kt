/*
 * Koin definition returning a ConfigDeepLinkFilter as DeepLinkFilter, built from two dependencies
 * the scope resolves by the constructor's parameter types.
 */
package app.di5

import deeplink2.ConfigDeepLinkFilter
import deeplink2.DeepLinkFilter
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaybackServiceFactoryDefinition : Function2<Scope, DefinitionParameters, DeepLinkFilter> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ConfigDeepLinkFilter(scope.get(), scope.get())
}
