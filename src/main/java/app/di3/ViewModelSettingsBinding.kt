/*
 * Builds the LibraryViewModel. Besides the shared use case, cache, item UI-state factory and
 * navigation service, it resolves connectivity, recently-added and sections data, which makes it
 * the largest library view-model binding.
 */
package app.di3

import library4.LibraryViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ViewModelSettingsBinding : Function2<Scope, DefinitionParameters, LibraryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LibraryViewModel = LibraryViewModel(
        fetchLibraryContentUseCase = scope.get(),
        libraryDataCache          = scope.get(),
        mixedContentItemUiStateFactory = scope.get(),
        connectivityService       = scope.get(),
        fetchLibraryRecentlyAddedUseCase = scope.get(),
        librarySectionsData       = scope.get(),
        authenticationService     = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
        qubNavigationService      = scope.get()
    )
}
