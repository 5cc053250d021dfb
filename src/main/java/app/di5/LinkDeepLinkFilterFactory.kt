package app.di5

import deeplink2.DeepLinkFilter
import deeplink2.LinkDeepLinkFilter
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * The filter needs only the entity details API, resolved by type.
 */
internal object LinkDeepLinkFilterFactory : Function2<Scope, a_2, DeepLinkFilter> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = LinkDeepLinkFilter(entityDetailsApi = s.get())
}
