/*
 * Binds SearchResponseMarker<List<Any>> to a LibrarySectionsLoader fed by
 * LibraryContentDefinition's offline sections source.
 */
package app.di5

import app.search6.SearchResponseMarker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import library5.LibrarySectionsLoader
import app.library.content.OfflineSectionsSource as LibraryContentSource

internal object ListDefinition : Function2<Scope, ParametersHolder, SearchResponseMarker<List<Any>>> {
    /**
     * Koin keys bindings by KClass, so the List<Any> argument plays no part in lookup.
     * UniversalSearchDefinition also returns SearchResponseMarker.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResponseMarker<List<Any>> {
        return LibrarySectionsLoader(
            fetchLibraryOfflineSectionsUseCase = scope.get(LibraryContentSource::class, null, null)
        )
    }
}
