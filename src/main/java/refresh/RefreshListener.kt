/*
 * A fun interface, so a lambda can serve as the listener.
 */
package refresh

/**
 * Told when the user pulls a [com.sydarix.qub.toolbox.refresh.SwipeRefreshView] to refresh.
 */
fun interface RefreshListener {
    fun onRefresh()
}
