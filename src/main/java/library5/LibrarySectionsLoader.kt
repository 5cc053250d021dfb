/*
 * A section filter over lists of Any, built from an offline sections source.
 */
package library5

import app.library.content.OfflineSectionsSource
import app.sections2.AbstractSectionFilters

internal class LibrarySectionsLoader(
    private val fetchLibraryOfflineSectionsUseCase: OfflineSectionsSource,
) : AbstractSectionFilters<List<Any>>() {
}
