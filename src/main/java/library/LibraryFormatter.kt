package library

/**
 * The library formatter the app module registers. Nothing in the tree calls members on it.
 */
interface LibraryFormatter
