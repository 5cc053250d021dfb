/*
 * Contract for a component set up through a single suspending call.
 */
package app.library.init

interface LibraryInitializer {
    suspend fun initialize()
}
