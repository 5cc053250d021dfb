/*
 * Builds the MediaLibraryViewModel from the library content use case, the data cache, the item
 * UI-state factory and a navigation service, all resolved by type, plus an authentication service
 * resolved by its qualifier name.
 */
package app.di3

import library2.MediaLibraryViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ViewModelAuthBinding : Function2<Scope, DefinitionParameters, MediaLibraryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaLibraryViewModel = MediaLibraryViewModel(
        fetchLibraryContentUseCase = scope.get(),
        libraryDataCache          = scope.get(),
        mixedContentItemUiStateFactory = scope.get(),
        authenticationService     = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
        qubNavigationService      = scope.get()
    )
}
