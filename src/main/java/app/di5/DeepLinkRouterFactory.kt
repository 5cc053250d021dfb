/*
 * Provides DeepLinkApi as a DeepLinkRouter built from a scheme resolver, a config provider and
 * four deep link filters.
 */
package app.di5

import app.deeplink.DeepLinkRouter
import app.network.api.DeepLinkApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DeepLinkRouterFactory : Function2<Scope, ParametersHolder, DeepLinkApi> {
    /**
     * The four filters are told apart only by their name qualifiers, so each string must match the
     * name used where that filter is declared.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = DeepLinkRouter(
        slugAppSchemeResolver = s.get(),
        configProvider = s.get(),
        deepLinkFilter = s.get(named("QUB_DEEP_LINK_FILTER")),
        webDeepLinkFilter = s.get(named("WEB_DEEP_LINK_FILTER")),
        newsletterDeepLinkFilter = s.get(named("NEWSLETTER_DEEP_LINK_FILTER")),
        appRelativeDeepLinkFilter = s.get(named("RELATIVE_DEEP_LINK_FILTER")),
    )
}
