/*
 * Supplies FeedApi as a FetchHomeFeedContentUseCase, wiring in the unqualified FeedRepository and
 * the SessionApi registered under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di5

import app.feed.FetchHomeFeedContentUseCase
import app.home.browse.FeedRepository
import app.network.api.FeedApi
import app.session.SessionApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ConnectAuthServiceDefinition : Function2<Scope, DefinitionParameters, FeedApi> {
    /**
     * The qualifier string must match the registration name exactly; an unqualified SessionApi
     * lookup would resolve a different binding or fail.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): FeedApi = FetchHomeFeedContentUseCase(
        homeFeedProvider = _scope.get<FeedRepository>(),
        authenticationService = _scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
    )
}
