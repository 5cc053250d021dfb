/*
 * Supplies Koin with an AldeRixViewModel built from an unqualified ContentListApi,
 * MixedContentItemUiStateFactory and ScreenRepository.
 */
package app.di

import app.content.mapper.MixedContentItemUiStateFactory
import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder
import app.navigation2.ScreenRepository
import alderix.AldeRixViewModel
import org.koin.core.scope.Scope

internal object ViewModelWithThreeDeps : Function2<Scope, ParametersHolder, AldeRixViewModel> {
    /**
     * The ContentListApi is passed as getEntityDetailsWithProgressionUseCase and the
     * ScreenRepository as qubNavigationService, the same navigation pairing the
     * SearchSeeAllViewModel factory uses.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AldeRixViewModel = AldeRixViewModel(
        getEntityDetailsWithProgressionUseCase = scope.get<ContentListApi>(null, null),
        mixedContentItemUiStateFactory = scope.get<MixedContentItemUiStateFactory>(null, null),
        qubNavigationService = scope.get<ScreenRepository>(null, null)
    )
}
