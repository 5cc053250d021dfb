/*
 * Signs the user fully out. Every SessionApi is disconnected, the playlist player is cleared and
 * player state is stopped, then three stored account profile entries are removed, in that order.
 */
package app.session2

import app.player2.PlayerSession
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.session.SessionApi
import app.task.Job

internal class AccountLogoutTask(
    private val authenticationServices: List<SessionApi>,
    private val playerStateService: PlayerSession,
    private val propertiesService: PreferenceStore,
    private val queuePlayerService: PlaylistPlayer
) : Job {

    override fun execute() {
        // An empty list skips disconnection, but the cleanup below still runs.
        authenticationServices.forEach {
            it.disconnect()
        }
        queuePlayerService.clear()
        playerStateService.stop()
        propertiesService.remove("ACCOUNT_PROFILE_ID")
        propertiesService.remove("ACCOUNT_PROFILE_IMAGE_PATH")
        propertiesService.remove("ACCOUNT_PROFILE_NAME")
    }
}
