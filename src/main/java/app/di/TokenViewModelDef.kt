package app.di

import app.search4.SearchHistoryViewModel
import org.koin.core.scope.Scope

internal object TokenViewModelDef : Function2<Scope, k10.a_2, SearchHistoryViewModel> {

    override fun invoke(p1: Scope, p2: k10.a_2): SearchHistoryViewModel {
        // Both dependencies resolve by type, and Koin throws here if either has no definition.
        return (SearchHistoryViewModel(p_ContentStore = p1.get(parameters = null, qualifier = null), p_MixedContentItemUiStateFactory = p1.get(parameters = null, qualifier = null)))
    }
}
