/*
 * Implements OfflineSectionsSource over a LibraryRepository, keeping a mutable section list and a
 * Mutex.
 */
package library5

import app.library.content.OfflineSectionsSource
import kotlinx.coroutines.sync.Mutex
import library.repository.LibraryRepository

class LibraryOfflineSectionsUseCase(
    private val localLibraryProvider: LibraryRepository,
) : OfflineSectionsSource {
    private val offlineSections = mutableListOf<Any>()
    private val mutex = Mutex()
}
