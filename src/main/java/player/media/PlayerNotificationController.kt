/*
 * Turns player state events into start and stop requests for a notification foreground service.
 * Once register adds it as a listener on the playlist player, each event picks an action string.
 * That action is written onto one shared intent and sent with startService. STOPPED, or a media
 * item that does not support the notification, stops the service instead.
 */
package player.media

import android.content.Context
import android.content.Intent
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.toolbox.music.player.notification.PlayerNotificationForegroundService
import app.logging.Logger
import app.player2.PlayerStateListener
import app.player2.PlaylistPlayer
import kotlin.reflect.KClass

class PlayerNotificationController(
    private val context: Context,
    private val loggerService: Logger,
    backgroundServiceClass: KClass<out PlayerNotificationForegroundService>,
    private val queuePlayerService: PlaylistPlayer
) : PlayerStateListener {

    /**
     * One intent is reused for every request, and its action is overwritten before each start.
     */
    private val serviceIntent = Intent(context, backgroundServiceClass.java)

    private fun startServiceWithAction(action: String) {
        serviceIntent.action = action
        try {
            context.startService(serviceIntent)
        } catch (e: IllegalStateException) {
            loggerService.logThrowable(e)
        }
    }

    private fun stopService() {
        context.stopService(serviceIntent)
    }

    override fun onPlayerStateChanged(event: PlayerState, mediaItem: MediaItem?) {
        // A null media item does not stop the service; only a non-null item without notification
        // support does, and this check runs before the event is looked at.
        if (mediaItem != null && !mediaItem.isPlayerNotificationSupported) {
            stopService()
            return
        }

        when (event) {
            PlayerState.CONNECTING -> startServiceWithAction("com.sydarix.qub.musique.player.action.CONNECTING")
            PlayerState.PLAYING -> startServiceWithAction("com.sydarix.qub.musique.player.action.PLAY")
            PlayerState.PAUSED -> startServiceWithAction("com.sydarix.qub.musique.player.action.PAUSE")
            PlayerState.STOPPED -> stopService()
            PlayerState.MEDIA_INFO_CHANGED, PlayerState.QUEUE_CHANGED -> startServiceWithAction("com.sydarix.qub.musique.player.action.UPDATE_NOTIFICATION")
            else -> Unit
        }
    }

    fun register() {
        queuePlayerService.addListener(this)
    }
}
