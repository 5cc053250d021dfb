/*
 * Concrete service that takes its player and notification config from injection and uses the
 * "audio_background" channel. When the app's task is removed, it stops playback and the session
 * callback, and then stops itself.
 */
package com.sydarix.qub.toolbox.music.player.notification

import android.content.Intent
import app.player2.PlaylistPlayer
import display.ItemDisplayInfo
import org.koin.android.ext.android.inject

class PlayerNotificationForegroundService : BasePlayerNotificationForegroundService() {

    private val playlistPlayer: PlaylistPlayer by inject()
    override val notificationConfig: ItemDisplayInfo by inject()
    override val channelId = CHANNEL_ID

    companion object {

        private const val CHANNEL_ID = "audio_background"
    }

    override fun getPlayer(): PlaylistPlayer {
        return playlistPlayer
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Track status is reported only if the full notification was shown.
        if (isForeground) {
            playbackManager.reportTrackStatus()
        }

        getPlayer().stop()
        mediaSessionCallback.onStop()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
