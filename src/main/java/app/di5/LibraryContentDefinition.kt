package app.di5

import library.repository.LibraryRepository
import library5.LibraryOfflineSectionsUseCase
import source.LibraryContentSource

internal object LibraryContentDefinition : Function2<n10.a_2, k10.a_2, LibraryContentSource> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): LibraryContentSource {
        // ListDefinition requests LibraryContentSource, the type returned here, and passes it to
        // LibrarySectionsLoader.
        return LibraryOfflineSectionsUseCase(
            libraryRepository = scope.c(LibraryRepository::class, null, null)
        )
    }
}
