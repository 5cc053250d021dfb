/*
 * Contract for components that start their work through a parameterless init call.
 */
package app.analytics3

interface Interactor {
    fun init()
}
