/*
 * Assembles a SearchSeeAllViewModel for Koin from four unqualified lookups: a
 * TypologySearchSource, a MixedContentItemUiStateFactory, a ContentStore and a ScreenRepository.
 */
package app.di

import app.search6.TypologySearchSource
import app.content.mapper.MixedContentItemUiStateFactory
import org.koin.core.parameter.ParametersHolder
import app.navigation2.ScreenRepository
import search.seeall.SearchSeeAllViewModel
import store.ContentStore
import org.koin.core.scope.Scope

internal object ViewModelWithFourDeps : Function2<Scope, ParametersHolder, SearchSeeAllViewModel> {
    /**
     * Parameter names differ from the types they receive: the ContentStore becomes
     * searchStateService and the ScreenRepository becomes qubNavigationService. Any missing
     * definition makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchSeeAllViewModel = SearchSeeAllViewModel(
        typologySearchSource = scope.get<TypologySearchSource>(null, null),
        mixedContentItemUiStateFactory = scope.get<MixedContentItemUiStateFactory>(null, null),
        searchStateService = scope.get<ContentStore>(null, null),
        qubNavigationService = scope.get<ScreenRepository>(null, null)
    )
}
