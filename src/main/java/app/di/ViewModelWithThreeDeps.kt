package app.di

import app.content.mapper.MixedContentItemUiStateFactory
import app.network.api.ContentListApi
import parameters.a_2
import app.navigation2.ScreenRepository
import alderix.AldeRixViewModel
import org.koin.core.scope.Scope

internal object ViewModelWithThreeDeps : Function2<Scope, a_2, AldeRixViewModel> {
    /**
     * Argument names don't follow the types: searchSource gets ContentListApi and contentStore
     * gets ScreenRepository. Resolution is by type.
     */
    override fun invoke(scope: Scope, parameters: a_2): AldeRixViewModel = AldeRixViewModel(
        searchSource = scope.get<ContentListApi>(null, null),
        contentStateMapper = scope.get<MixedContentItemUiStateFactory>(null, null),
        contentStore = scope.get<ScreenRepository>(null, null)
    )
}
