package app.library.content

/**
 * The library sections available offline, as bound in the graph (implemented by
 * `library5.LibraryOfflineSectionsUseCase`).
 */
interface OfflineSectionsSource
