/*
 * Builds a LibraryContentViewModel from nine dependencies resolved in the given Koin scope.
 */
package app.di

import app.library2.LibraryContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CatalogViewModelDef : Function2<Scope, ParametersHolder, LibraryContentViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): LibraryContentViewModel {
        // The authentication service is the one argument resolved through a named qualifier; the
        // clock and config service are looked up by type, so the definitions bound in the scope
        // decide which instances the view model receives.
        return (LibraryContentViewModel(fetchLibraryContentUseCase = p1.get(parameters = null, qualifier = null), libraryDataCache = p1.get(parameters = null, qualifier = null), mixedContentItemUiStateFactory = p1.get(parameters = null, qualifier = null), getCdsEntityDetailsUseCase = p1.get(parameters = null, qualifier = null), authenticationService = p1.get(parameters = null, qualifier = named("QUB_CONNECT_AUTH_SERVICE")), qubNavigationService = p1.get(parameters = null, qualifier = null), multiContentStateMapper = p1.get(parameters = null, qualifier = null), clock = p1.get(parameters = null, qualifier = null), configService = p1.get(parameters = null, qualifier = null)))
    }
}
