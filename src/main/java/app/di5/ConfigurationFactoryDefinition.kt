/*
 * Koin definition giving a PlainDeepLinkFilter as DeepLinkFilter, built from a single dependency
 * the scope resolves by type; the parameters are unused.
 */
package app.di5

import deeplink2.DeepLinkFilter
import deeplink2.PlainDeepLinkFilter
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigurationFactoryDefinition : Function2<Scope, DefinitionParameters, DeepLinkFilter> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = PlainDeepLinkFilter(scope.get())
}
