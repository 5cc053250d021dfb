/*
 * Makes every SessionApi forget its session, then stops player state. No disconnect happens and no
 * stored profile entries are removed.
 */
package app.session2

import app.player2.PlayerSession
import app.session.SessionApi
import app.task.Task2

internal class LogoutTask(
    private val authenticationServices: List<SessionApi>,
    private val playerStateService: PlayerSession
) : Task2 {

    override fun execute() {
        authenticationServices.forEach {
            it.forgetSession()
        }
        playerStateService.stop()
    }
}
