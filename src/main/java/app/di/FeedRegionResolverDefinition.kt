/*
 * Koin definition that builds the region resolver used by regionalized feeds.
 */
package app.di

import feed2.FeedRegionResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** The user's region for regionalized feeds, from the "QUB_CONNECT_AUTH_SERVICE" session. */
internal object FeedRegionResolverDefinition : (Scope, ParametersHolder) -> FeedRegionResolver {
    /**
     * The single argument is the session named "QUB_CONNECT_AUTH_SERVICE"; resolution fails when
     * no such definition exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedRegionResolver =
        FeedRegionResolver(scope.get(named("QUB_CONNECT_AUTH_SERVICE")))
}
