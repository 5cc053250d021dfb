/*
 * Binds FamilyPageRepository to a SearchSuggestionsProvider over the qualified PfuApiService.
 * AuthRepositoryDefinition consumes a FamilyPageRepository when it builds
 * SearchSuggestionsUseCase.
 */
package app.di5

import app.pfu.PfuApiService
import app.typology.FamilyPageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.SearchSuggestionsProvider

internal object SearchSuggestionsProviderDefinition : Function2<Scope, ParametersHolder, FamilyPageRepository> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FamilyPageRepository {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        return SearchSuggestionsProvider(element)
    }
}
