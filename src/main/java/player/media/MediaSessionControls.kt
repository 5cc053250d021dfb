/*
 * Each media session transport callback checks the configuration flag and, only when it is on,
 * forwards the command to the shared player view model; otherwise the command is ignored.
 */
package player.media

import android.support.v4.media.session.MediaSessionCompat
import app.config.ConfigProvider
import app.player7.PlayerSharedViewModel

/**
 * Forwards the media session transport controls (play, pause, skip) to the player
 * when the configuration allows it.
 */
class MediaSessionControls(
    private val playerController: PlayerSharedViewModel,
    private val configService: ConfigProvider
) : MediaSessionCompat.Callback() {

    override fun onPlay() {
        // The flag is read on every callback, so a configuration change applies to the next
        // command.
        if (configService.isEnabled) {
            playerController.startPlayback()
        }
    }

    override fun onPause() {
        if (configService.isEnabled) {
            playerController.togglePlayPause()
        }
    }

    override fun onSkipToNext() {
        if (configService.isEnabled) {
            playerController.skipNext()
        }
    }

    override fun onSkipToPrevious() {
        if (configService.isEnabled) {
            playerController.skipPrevious()
        }
    }
}
