/*
 * NativeControlsView asks this about its scheduler button and forwards button presses through it.
 */
package app.player5

interface NativeControlsContract {
    fun canShowScheduler(): Boolean
    fun onScheduleRequested()
    fun onSettingsRequested()
}
