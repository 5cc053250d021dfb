/*
 * Provides LibraryContentSource as a FetchLibraryContentUseCase whose one constructor dependency
 * the scope resolves by type; the definition parameters are ignored.
 */
package app.di3

import app.library.content.LibraryContentSource
import library5.FetchLibraryContentUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ViewModelCatalogBinding : Function2<Scope, DefinitionParameters, LibraryContentSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LibraryContentSource = FetchLibraryContentUseCase(scope.get())
}
