/*
 * Receives JWEventType notifications, such as PLAY and PAUSE, from a PlayerController.
 */
package app.player4

import com.sydarix.videoplayer.jwplayer.JWEventType

interface PlayerEventListener {
    fun onEvent(event: JWEventType?)
}
