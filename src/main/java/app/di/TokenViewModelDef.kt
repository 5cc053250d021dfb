/*
 * Builds a SearchHistoryViewModel from the search state service and the mixed content item UI
 * state factory, both resolved from the Koin scope by type alone.
 */
package app.di

import app.search4.SearchHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenViewModelDef : Function2<Scope, ParametersHolder, SearchHistoryViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SearchHistoryViewModel {
        return (SearchHistoryViewModel(searchStateService = p1.get(parameters = null, qualifier = null), mixedContentItemUiStateFactory = p1.get(parameters = null, qualifier = null)))
    }
}
