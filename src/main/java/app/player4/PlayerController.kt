/*
 * Declares the playback surface that screens use instead of a bare JWPlayer: lifecycle commands,
 * read-only state, two kinds of listener and display settings. JwPlayerController forwards most of
 * these to the attached player and ignores them while none is attached.
 */
package app.player4

import android.content.Context
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventListener
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.fullscreen.FullscreenHandler

interface PlayerController {
    // Player lifecycle
    fun attach(jwPlayer: JWPlayer, context: Context)
    fun play()
    fun pause()
    fun stop()

    // State accessors
    val isPlaying: Boolean
    val isFullScreen: Boolean
    fun getPlayer(): JWPlayer?
    val state: PlayerState

    // Event listeners
    fun setEventListener(listener: PlayerEventListener)
    /**
     * Only one PlayerEventListener is held at a time; setting a new one replaces the old one.
     */
    fun clearEventListener()

    /**
     * These register listeners on the player itself, per EventType, separately from the single
     * PlayerEventListener.
     */
    fun addListener(eventType: EventType, listener: EventListener)
    fun removeListener(eventType: EventType, listener: EventListener)

    // Controls
    fun setControlsVisible(visible: Boolean)
    fun setup(playerConfig: PlayerConfig)
    fun setFullscreen(fullscreen: Boolean, notch: Boolean)
    fun setCaptions(index: Int)
    fun setFullscreenHandler(fullscreenHandler: FullscreenHandler)
}
