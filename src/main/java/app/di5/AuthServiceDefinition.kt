/*
 * Binds PageApi to a FetchHomePageContentUseCase built from the page repository, the progression
 * use case and the same qualified SessionApi that AuthRepositoryDefinition uses.
 */
package app.di5

import app.home.browse.PageRepository
import app.network.api.PageApi
import app.progression.ProgressionUseCase
import app.session.SessionApi
import app.usecase.home.FetchHomePageContentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthServiceDefinition : Function2<Scope, ParametersHolder, PageApi> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PageApi {
        val element = scope.get<PageRepository>(null, null)
        val element2 = scope.get<ProgressionUseCase>(null, null)
        val element3 = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"), null)
        // The constructor takes its arguments positionally as repository, progression, then
        // session, matching the order they are fetched above.
        return FetchHomePageContentUseCase(element, element2, element3)
    }
}
