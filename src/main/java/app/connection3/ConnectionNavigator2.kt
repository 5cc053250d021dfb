package app.connection3

/**
 * Supplies the nav controller that ConnectionButtonsViewModel exposes and carries out the connect
 * redirection.
 */
interface ConnectionNavigator2 {
    val navController: c5.l_2?
    fun redirect(navController: c5.o_2)
}
