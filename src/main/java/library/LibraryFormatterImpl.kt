/*
 * Implements the library formatter interface, which declares no members.
 */
package library

class LibraryFormatterImpl : LibraryFormatter
