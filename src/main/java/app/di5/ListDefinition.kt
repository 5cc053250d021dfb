package app.di5

import app.search6.SearchResponseMarker
import library5.LibrarySectionsLoader
import source.LibraryContentSource

internal object ListDefinition : Function2<n10.a_2, k10.a_2, SearchResponseMarker<List<Any>>> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): SearchResponseMarker<List<Any>> {
        // LibraryContentSource fills configProvider, and LibraryContentDefinition returns that
        // type.
        return LibrarySectionsLoader(
            configProvider = scope.c(LibraryContentSource::class, null, null)
        )
    }
}
