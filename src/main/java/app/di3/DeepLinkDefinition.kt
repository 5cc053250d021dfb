/*
 * Supplies a new BranchDeepLinkHandler built with no arguments; the scope and parameters are not
 * consulted.
 */
package app.di3

import deeplink.BranchDeepLinkHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object DeepLinkDefinition : Function2<Scope, DefinitionParameters, BranchDeepLinkHandler> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): BranchDeepLinkHandler {
        return BranchDeepLinkHandler()
    }
}
