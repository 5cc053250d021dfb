/*
 * Binds the offline sections source, imported as LibraryContentSource, to a
 * LibraryOfflineSectionsUseCase that reads from the scope's LibraryRepository. ListDefinition
 * resolves this same binding.
 */
package app.di5

import library.repository.LibraryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import library5.LibraryOfflineSectionsUseCase
import app.library.content.OfflineSectionsSource as LibraryContentSource

internal object LibraryContentDefinition : Function2<Scope, ParametersHolder, LibraryContentSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LibraryContentSource {
        return LibraryOfflineSectionsUseCase(
            localLibraryProvider = scope.get(LibraryRepository::class, null, null)
        )
    }
}
