/*
 * VideoPlayerFragment reports errors to its parent fragment through this and forwards control
 * requests to it.
 */
package app.player5

interface PlayerCallbacks {
    fun canShowScheduler(): Boolean
    fun onCatalogError()
    fun onError(exception: Exception)
    fun onScheduleRequested()
    fun onSettingsRequested()
}
