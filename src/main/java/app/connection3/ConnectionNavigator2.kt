/*
 * Supplies a back-stack entry and performs the connect redirection through a given NavController.
 */
package app.connection3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

interface ConnectionNavigator2 {
    val navController: NavBackStackEntry?
    fun redirect(navController: NavController)
}
