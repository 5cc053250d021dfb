/*
 * Binds FamilyPageSource to a SearchSuggestionsUseCase assembled from a FamilyPageRepository, a
 * ProgressionUseCase and a qualified SessionApi, all resolved from the Koin scope on each call.
 */
package app.di5

import app.progression.ProgressionUseCase
import app.search.SearchSuggestionsUseCase
import app.search6.FamilyPageSource
import app.session.SessionApi
import app.typology.FamilyPageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, FamilyPageSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FamilyPageSource {
        val element = scope.get<FamilyPageRepository>(null, null)
        val element2 = scope.get<ProgressionUseCase>(null, null)
        // The SessionApi is looked up by qualifier, so it must be registered under that same name
        // or resolution fails.
        val element3 = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"), null)
        return SearchSuggestionsUseCase(element, element2, element3)
    }
}
