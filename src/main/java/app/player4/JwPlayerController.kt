/*
 * Wraps a JWPlayer so that playback changes also drive audio focus, a media session and a single
 * PlayerEventListener. Player calls are null-safe and do nothing until attach() stores the player
 * and context, and setup() needs that context to activate the media session. Commands arrive three
 * ways: through the interface, from media session callbacks that re-enter play() and pause(), and
 * from audio focus changes that act on the player directly. Each path reports PLAY or PAUSE to the
 * event listener, while stop() reports nothing.
 */
package app.player4

import android.content.Context
import app.audiofocus.AudioFocusChangeListener
import app.audiofocus.AudioFocusController
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventListener
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.fullscreen.FullscreenHandler
import com.sydarix.videoplayer.jwplayer.JWEventType
import mediasession.MediaSessionCallback
import mediasession.MediaSessionManager
import tracking.AdTracker

class JwPlayerController(
    audioFocusController: AudioFocusController,
    private val adTracker: AdTracker
) : PlayerController {

    private val audioFocusManager = audioFocusController
    private val mediaSessionManager = MediaSessionManager()

    private var player: JWPlayer? = null
    private var eventListener: PlayerEventListener? = null
    private var context: Context? = null

    /**
     * These callbacks are registered once, at construction, so they exist before attach(); until a
     * player is attached they only forward events.
     */
    init {
        audioFocusManager.setListener(object : AudioFocusChangeListener {
            // Focus changes call the player directly instead of play() and pause(), so regaining
            // focus does not request it again, and losing it neither abandons focus nor touches
            // the media session.
            override fun onFocusGained() {
                player?.play()
                forwardEvent(JWEventType.PLAY)
            }

            override fun onFocusLost() {
                player?.pause()
                forwardEvent(JWEventType.PAUSE)
            }
        })
        mediaSessionManager.setCallback(object : MediaSessionCallback {
            override fun onPlay() = play()
            override fun onPause() = pause()
        })
    }

    /**
     * Reports IDLE until a player is attached.
     */
    override val state: PlayerState
        get() = player?.state ?: PlayerState.IDLE

    override fun addListener(eventType: EventType, listener: EventListener) {
        player?.addListener(eventType, listener)
    }

    override fun attach(jwPlayer: JWPlayer, context: Context) {
        this.player = jwPlayer
        this.context = context
    }

    override fun setEventListener(listener: PlayerEventListener) {
        eventListener = listener
    }

    override fun clearEventListener() {
        eventListener = null
    }

    override fun setControlsVisible(visible: Boolean) {
        player?.setControls(visible)
    }

    /**
     * The media session is activated only if attach() has already supplied a context; calling
     * setup() first leaves the session inactive.
     */
    override fun setup(playerConfig: PlayerConfig) {
        player?.setup(playerConfig)
        context?.let { mediaSessionManager.activate(it) }
    }

    override fun setFullscreen(fullscreen: Boolean, notch: Boolean) {
        player?.setFullscreen(fullscreen, notch)
    }

    override fun getPlayer(): JWPlayer? = player

    override fun setCaptions(index: Int) {
        player?.setCurrentCaptions(index)
    }

    override val isFullScreen: Boolean
        get() = player?.fullscreen ?: false

    override val isPlaying: Boolean
        get() = player?.state == PlayerState.PLAYING

    override fun pause() {
        audioFocusManager.abandonFocus()
        mediaSessionManager.pause()
        player?.pause()
        eventListener?.onEvent(JWEventType.PAUSE)
    }

    override fun removeListener(eventType: EventType, listener: EventListener) {
        player?.removeListener(eventType, listener)
    }

    override fun setFullscreenHandler(fullscreenHandler: FullscreenHandler) {
        player?.setFullscreenHandler(fullscreenHandler)
    }

    /**
     * Unlike pause(), this releases the media session instead of pausing it and sends no event to
     * the listener.
     */
    override fun stop() {
        audioFocusManager.abandonFocus()
        mediaSessionManager.release()
        player?.stop()
    }

    /**
     * Focus is requested and the session resumed before the player starts, and the PLAY event is
     * sent even when no player is attached.
     */
    override fun play() {
        audioFocusManager.requestFocus()
        mediaSessionManager.resume()
        player?.play()
        eventListener?.onEvent(JWEventType.PLAY)
    }

    private fun forwardEvent(jwEventType: JWEventType) {
        eventListener?.onEvent(jwEventType)
    }

}
