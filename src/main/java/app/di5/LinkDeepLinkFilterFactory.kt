/*
 * Provides a DeepLinkFilter as a LinkDeepLinkFilter that takes the entity details use case
 * resolved from the Koin scope by type.
 */
package app.di5

import deeplink2.DeepLinkFilter
import deeplink2.LinkDeepLinkFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkDeepLinkFilterFactory : Function2<Scope, ParametersHolder, DeepLinkFilter> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = LinkDeepLinkFilter(getEntityDetailsUseCase = s.get())
}
