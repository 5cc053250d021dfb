package app.player7

import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import app.player4.PlayerController
import app.player4.PlayerEventListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.videoplayer.jwplayer.JWEventType

/**
 * <p>
 * This is a wrapper class extending from {@link MediaPlayer} that
 * carries out all the requisite actions when playing/manipulating
 * a jw video item.
 * In particular it interacts with a player controller via its interface that directly
 * takes care of controlling the JW Player.
 * </p>
 *
 * @see MediaPlayer
 * @see BrightcoveVideoPlayer
 */
class JWVideoPlayer(
    private val jwVideoPlayerService: PlayerController
) : MediaPlayer,
    PlayerEventListener {
    /**
     * the current media item loaded in the wrapper
     */
    private var currentVideo: VideoStreamDto? = null
    /**
     * listener for interaction
     */
    private var listener: PlayerStateListener? = null
    /**
     * the current state of the wrapper
     */
    private var state: PlayerState? = PlayerState.ERROR
    /**
     * flag set by setAutoPlay
     */
    private var trackingEnabled: Boolean = true

    /**
     * load a media item wishing it's of type VideoStreamDto
     *
     * @param mediaItem a possible VideoStreamDto
     */
    private fun setVideo(mediaItem: MediaItem?) {
        currentVideo = mediaItem as? VideoStreamDto
    }

    /**
     * Unlike the Brightcove wrapper, the listener is notified on every event, even when the state
     * is unchanged.
     */
    override fun onEvent(eventType: JWEventType?) {
        listener?.onPlayerStateChanged(determineNewState(eventType), currentVideo)
    }

    private fun determineNewState(eventType: JWEventType?): PlayerState {
        // Only PLAY, PAUSE and SETUP are mapped; null and anything else give ERROR.
        val newState = when (eventType) {
            JWEventType.PLAY -> PlayerState.PLAYING
            JWEventType.PAUSE -> PlayerState.PAUSED
            JWEventType.SETUP -> PlayerState.RECONFIGURED_CURRENT_MEDIA
            else -> PlayerState.ERROR
        }
        state = newState
        return newState
    }

    private fun onSetup() {
        setup()
    }

    private fun stopPlayer() {
        jwVideoPlayerService.clearEventListener()
    }

    private fun registerListener() {
        jwVideoPlayerService.setEventListener(this)
    }

    fun setup() {
        onEvent(JWEventType.SETUP)
    }

    /**
     * Stops the media playback; the [muted] value is ignored.
     *
     * @param muted ignored
     */
    override fun setMuted(muted: Boolean) {
        // Stops the controller first, then releases it.
        jwVideoPlayerService.stop()
        stopPlayer()
    }

    override val duration: Long? get() {
        // no implementation
        return null
    }

    override fun stop() {
        // no implementation yet
    }

    /**
     * @param mediaItem MediaItem instance
     */
    override fun load(mediaItem: MediaItem?) {
        // Both ids null counts as the same asset.
        val assetChanged = mediaItem?.uuid != currentVideo?.uuid
        registerListener()
        if (assetChanged) {
            setVideo(mediaItem)
        } else {
            // Same asset: the listener first gets RECONFIGURED_CURRENT_MEDIA.
            onSetup()
        }
        // Every load then reports PLAYING, whatever the controller is actually doing.
        onEvent(JWEventType.PLAY)
    }

    override fun addListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    override fun getCurrentPosition(): Long? {
        // no implementation
        return null
    }

    override fun getPlayerType(): PlayerMediaType = PlayerMediaType.VIDEO_STREAM

    override fun getType(): String = "JWVideoPlayer"

    override fun getTypology(): TypologyEnum {
        return TypologyEnum.VIDEO_STREAM
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        trackingEnabled = autoPlay
    }

    /**
     * Always true, regardless of prepare or autoplay.
     */
    override fun isPrepared() = true

    override fun isPlaying() : Boolean {
        return jwVideoPlayerService.isPlaying
    }

    override fun prepare() {
        // not yet
    }

    override fun pause() {
        jwVideoPlayerService.pause()
    }

    override fun play() {
        jwVideoPlayerService.play()
    }

    override fun seekTo(position: Long) {
        // no implementation for this one yet
    }

    companion object
}
