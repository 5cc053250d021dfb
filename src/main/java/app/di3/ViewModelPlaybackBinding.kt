/*
 * Builds the VideoParentHeaderViewModel with the same use case, cache, item UI-state factory and
 * qualifier-named authentication service as the library view models, but it takes a properties
 * service instead of navigation.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import videofilter.VideoParentHeaderViewModel

object ViewModelPlaybackBinding : Function2<Scope, DefinitionParameters, VideoParentHeaderViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoParentHeaderViewModel = VideoParentHeaderViewModel(
        fetchLibraryContentUseCase = scope.get(),
        libraryDataCache          = scope.get(),
        mixedContentItemUiStateFactory = scope.get(),
        authenticationService     = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
        propertiesService         = scope.get()
    )
}
