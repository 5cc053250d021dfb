/*
 * Records the back stack entry shown when redirect is called, so navController can return it
 * later.
 */
package app.connection3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class ConnectionNavigator : ConnectionNavigator2 {
    private var currentEntry: NavBackStackEntry? = null

    override val navController: NavBackStackEntry? get() = currentEntry

    override fun redirect(navController: NavController) {
        currentEntry = findCurrentEntry(navController)
    }

    private fun findCurrentEntry(navController: NavController): NavBackStackEntry? {
        val graph = navController.graph
        // Destinations of the graph that are not on the back stack are skipped
        val backStack = graph.mapNotNull { destination ->
            try {
                navController.getBackStackEntry(destination.id)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // Yields null when the current destination is not a direct child of the graph, since only
        // those are searched.
        return backStack.firstOrNull { it.destination == navController.currentDestination }
    }
}
