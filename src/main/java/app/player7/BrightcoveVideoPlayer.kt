/*
 * Wraps a VideoPlayerController behind the MediaPlayer interface and turns its Brightcove events
 * into PlayerState updates for a single PlayerStateListener. load registers this object as the
 * controller's state resolver. From then on, onEvent sends each event through determineNewState,
 * which stores the resulting state and may also call the controller to track a seek, release, save
 * the position or stop. The listener is told only when the resolved state differs from the stored
 * one. Playback flags are reset when the fragment view is destroyed, so the position is saved at
 * most once between resets.
 */
package app.player7

import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.videoplayer.brightcove.BrightcoveEventType
import videoplayer.brightcove.ItemStateResolver
import videoplayer.brightcove.VideoPlayerController

/**
 * <p>
 * This is a wrapper class extending from {@link MediaPlayer} that
 * carries out all the requisite actions when playing/manipulating
 * a brightcove video item.
 * In particular it interacts with a player controller via its interface that directly
 * takes care of controlling the Brightcove Player via callbacks.
 * </p>
 *
 * @see MediaPlayer
 * @see JWVideoPlayer
 */
class BrightcoveVideoPlayer(
    private val brightcovePlayerService: VideoPlayerController
) : MediaPlayer,
    ItemStateResolver {
    /**
     * the current media item loaded in the wrapper
     */
    private var currentVideo: VideoDto? = null

    /**
     * flag indicating the video is casting
     */
    private var casting: Boolean = false

    /**
     * listener for interaction
     */
    private var listener: PlayerStateListener? = null

    /**
     * flag set when the player is prepared
     */
    private var contentCompleted: Boolean = false

    /**
     * position saved when seekbar dragging starts
     */
    private var seekPosition: Long? = null

    /**
     * flag that indicates if the current app position of playback has been sent to player service
     */
    private var positionSent: Boolean = false

    /**
     * flag indicating whether playback have started
     */
    private var playbackStarted: Boolean = false

    /**
     * Set from the controller on each DID_PAUSE and saved as the playback position when the
     * fragment view is destroyed.
     */
    private var pausePosition: Long? = null

    /**
     * load a media item wishing it's of type VideoDto
     *
     * @param mediaItem a possible VideoDto
     */
    private fun setVideo(mediaItem: MediaItem?) {
        // Any item that is not a VideoDto, or null, leaves currentVideo null, and that null is
        // what the listener then receives.
        currentVideo = mediaItem as? VideoDto
    }

    /**
     * Saves only after playback has started, and only once until clearState clears positionSent. A
     * null position still counts as sent.
     */
    private fun sendPosition(position: Long?) {
        if (!positionSent && playbackStarted) {
            brightcovePlayerService.savePlaybackPosition(position)
            positionSent = true
        }
    }

    /**
     * Tells the controller only on the first DID_PLAY; later plays skip the call until clearState
     * resets playbackStarted.
     */
    private fun startPlayback() {
        if (!playbackStarted) {
            brightcovePlayerService.onPlaybackStarted()
            playbackStarted = true
        }
    }

    private fun releaseMedia() {
        brightcovePlayerService.release()
    }

    private fun registerListener() {
        brightcovePlayerService.setStateResolver(this)
    }

    private fun stopPlayer() {
        brightcovePlayerService.stop()
    }

    override fun onEvent(
        eventType: BrightcoveEventType?,
        targetMediaId: String?
    ) {
        // Read before determineNewState, because that method overwrites state. For example,
        // PLAYING followed by DID_PAUSE becomes PAUSED and notifies the listener, while a second
        // DID_PAUSE does not.
        val previousPlayerState = state
        val newState = determineNewState(eventType)
        if (previousPlayerState != newState) {
            listener?.onPlayerStateChanged(newState, currentVideo)
        }
    }

    private fun determineNewState(eventType: BrightcoveEventType?): PlayerState {
        // DID_CAST_SESSION_START has already set state to IDLE, and this early return leaves state
        // unchanged. Other events during casting therefore resolve to IDLE == IDLE and notify no
        // one.
        if (casting && eventType != BrightcoveEventType.DID_CAST_SESSION_END) {
            return PlayerState.IDLE
        }

        // Unknown or null event types resolve to ERROR.
        val newState: PlayerState? = when (eventType) {
            BrightcoveEventType.DID_PLAY -> onPlaying()
            BrightcoveEventType.DID_PAUSE -> onPaused()
            // Records where dragging began; the next DID_SEEK_TO or COMPLETED hands it to
            // trackSeek.
            BrightcoveEventType.SEEKBAR_DRAGGING_START -> updatePosition()
            BrightcoveEventType.DID_SEEK_TO -> onSeek()
            BrightcoveEventType.BUFFERING_STARTED -> PlayerState.CONNECTING
            BrightcoveEventType.COMPLETED -> onCompleted()
            BrightcoveEventType.FRAGMENT_DESTROYED_VIEW -> onFragmentDestroyed()
            BrightcoveEventType.DID_CAST_SESSION_START -> onCastStart()
            BrightcoveEventType.DID_CAST_SESSION_END -> resumeAfterCast()
            else -> PlayerState.ERROR
        }
        state = newState

        // A null result is stored as null but reported to the listener as ERROR.
        return newState ?: PlayerState.ERROR
    }

    private fun updatePosition(): PlayerState {
        seekPosition = brightcovePlayerService.getCurrentPosition()
        return PlayerState.IDLE
    }

    /**
     * Returns the stored state, which is IDLE after onCastStart, so ending a cast does not notify
     * the listener by itself.
     */
    private fun resumeAfterCast(): PlayerState {
        casting = false
        return state ?: PlayerState.IDLE
    }

    private fun onCastStart(): PlayerState {
        casting = true
        return PlayerState.IDLE
    }

    /**
     * Tracks any pending drag seek against the duration, releases the controller, then offers the
     * duration as the final saved position.
     */
    private fun onCompleted(): PlayerState {
        seekIfNeeded(brightcovePlayerService.getDuration(), seekPosition)
        releaseMedia()
        sendPosition(brightcovePlayerService.getDuration())
        return PlayerState.COMPLETED
    }

    /**
     * A pause that arrives after completion keeps COMPLETED, but the pause position is recorded
     * either way.
     */
    private fun onPaused(): PlayerState? {
        val currentState = state
        pausePosition = brightcovePlayerService.getCurrentPosition()
        return if (currentState != PlayerState.COMPLETED) {
            PlayerState.PAUSED
        } else currentState
    }

    private fun onPlaying(): PlayerState {
        startPlayback()
        return PlayerState.PLAYING
    }

    /**
     * After completion a seek changes nothing. Otherwise trackSeek runs from the drag start to the
     * current position, using 0 when no drag was recorded, and the new state follows the
     * controller's isPlaying.
     */
    private fun onSeek(): PlayerState? {
        var currentState = state
        if (currentState != PlayerState.COMPLETED) {
            seekIfNeeded(brightcovePlayerService.getCurrentPosition(), seekPosition ?: 0)
            currentState = if (isPlaying()) PlayerState.PLAYING else PlayerState.PAUSED
        }
        return currentState
    }

    /**
     * sendPosition must run before clearState. Once playbackStarted is false, sendPosition would
     * skip saving.
     */
    private fun onFragmentDestroyed(): PlayerState {
        sendPosition(pausePosition)
        stopPlayer()
        clearState()
        return PlayerState.STOPPED
    }

    /**
     * Nothing is tracked without a start position. Clearing seekPosition keeps the same drag from
     * being tracked twice.
     */
    private fun seekIfNeeded(currentPosition: Long?, oldSeekPosition: Long?) {
        oldSeekPosition?.toLong()?.let {
            brightcovePlayerService.trackSeek(currentPosition, it)
            seekPosition = null

        }
    }

    /**
     * Unlike notifyState, this reports nothing when the current media is not loaded.
     */
    private fun refresh() {
        if (brightcovePlayerService.isCurrentMediaLoaded()) {
            notifyState()
        }
    }

    private fun restartPlayback() {
        brightcovePlayerService.restart()
    }

    /**
     * pausePosition, currentVideo and state are kept as they are.
     */
    private fun clearState() {
        seekPosition = null
        playbackStarted = false
        positionSent = false
    }

    /**
     * Only true restarts playback; false does nothing.
     */
    override fun setMuted(muted: Boolean) {
        if (muted) restartPlayback()
    }

    override val duration: Long? get() {
        return brightcovePlayerService.getDuration()
    }

    override fun stop() {
        // does not implement this method
    }

    /**
     * Two null uuids count as the same asset. The same asset triggers refresh, while a new asset
     * is only stored and the listener is not told.
     */
    override fun load(mediaItem: MediaItem?) {
        val assetChanged = mediaItem?.uuid != currentVideo?.uuid
        registerListener()
        if (assetChanged) {
            setVideo(mediaItem)
        } else {
            refresh()
        }
    }

    /**
     * Sets playbackStarted directly, which allows a later position save and keeps the next
     * DID_PLAY from calling onPlaybackStarted. The state field is not changed here.
     */
    override fun notifyState() {
        if (brightcovePlayerService.isCurrentMediaLoaded()) {
            playbackStarted = true
            listener?.onPlayerStateChanged(
                PlayerState.RECONFIGURED_CURRENT_MEDIA,
                currentVideo
            )
        } else {
            listener?.onPlayerStateChanged(
                PlayerState.IDLE,
                currentVideo
            )
        }
    }

    override fun addListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    override fun getCurrentPosition(): Long? {
        return brightcovePlayerService.getCurrentPosition()
    }

    override fun getPlayerType(): PlayerMediaType = PlayerMediaType.VIDEO

    override fun getType(): String = "BrightcoveVideoPlayer"

    override fun getTypology(): TypologyEnum {
        return TypologyEnum.VIDEO
    }

    /**
     * flag set by setAutoPlay
     */
    private var trackingEnabled: Boolean = false
    /**
     * the current state of the wrapper
     */
    private var state: PlayerState? = PlayerState.ERROR

    override fun setAutoPlay(autoPlay: Boolean) {
        trackingEnabled = autoPlay
    }

    /**
     * Reports the flag set by setAutoPlay, not the flag set by prepare.
     */
    override fun isPrepared() = isTrackingEnabled()

    override fun isPlaying(): Boolean {
        return brightcovePlayerService.isPlaying()
    }

    override fun prepare() {
        contentCompleted = true
    }

    override fun pause() {
        brightcovePlayerService.pause()
    }

    override fun play() {
        brightcovePlayerService.play()
    }

    override fun seekTo(position: Long) {
        brightcovePlayerService.seekTo(position)
    }

    /**
     * flag set by setAutoPlay
     *
     * @return the value last passed to setAutoPlay
     */
    fun isTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    companion object
}
