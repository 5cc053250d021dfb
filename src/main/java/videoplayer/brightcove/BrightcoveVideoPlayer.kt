/*
 * Connects one Brightcove video view at a time to the rest of the player. attach registers
 * listeners on the view's event emitter and a cast listener, keeping each emitter token so detach
 * can remove exactly those listeners. load puts a video in the view, and the first DID_PLAY after
 * it seeks to the pending resume percentage. Play and pause also request and abandon audio focus,
 * while focus changes from the controller start or pause the view directly. The resolver is set
 * separately and, unlike the view and callbacks, survives detach.
 */
package videoplayer.brightcove

import ads.AdProvider
import app.audiofocus.AudioFocusChangeListener
import app.audiofocus.AudioFocusController
import app.cast.CastManager
import app.cast.CastStatusListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.sydarix.videoplayer.brightcove.BrightcoveEventType
import tracking.AdTracker

/**
 * Drives the Brightcove video view that BrightcoveVideoPlayerFragment attaches (the view plays with
 * media3 ExoPlayer). The view's events go to the [ItemStateResolver] set by the player wrapper, and
 * positions and seeks to the hosting screen's [PlaybackCallbacks]. Playback never waits for an ad:
 * [adProvider] serves none in this build.
 */
class BrightcoveVideoPlayer(
    private val adProvider: AdProvider<List<AdsRequest>>,
    private val castManager: CastManager,
    private val audioFocusController: AudioFocusController,
    private val adTracker: AdTracker
) : VideoPlayerController {

    private var videoView: BaseVideoView? = null
    private var callbacks: PlaybackCallbacks? = null
    private var resolver: ItemStateResolver? = null
    private var currentReferenceId: String? = null
    private var mediaLoaded = false
    /** Percentage (0-100) of the video to resume from once playback starts; 0 for none. */
    private var pendingResumePercent = 0.0
    /**
     * Pairs of event name and the token that emitter.on returned, which EventEmitter.off needs to
     * remove that one listener.
     */
    private val listenerTokens = mutableListOf<Pair<String, Int>>()

    /**
     * Cast connection changes reach the resolver as session start or end events, with the
     * reference id of the last loaded video, even when no view is attached.
     */
    private val castListener = object : CastStatusListener {
        override fun onCastStatusChanged(connected: Boolean) {
            val type = if (connected) BrightcoveEventType.DID_CAST_SESSION_START else BrightcoveEventType.DID_CAST_SESSION_END
            resolver?.onEvent(type, currentReferenceId)
        }
    }

    init {
        // Focus changes drive the view directly, so they never request or abandon focus themselves.
        audioFocusController.setListener(object : AudioFocusChangeListener {
            override fun onFocusGained() {
                videoView?.start()
            }

            override fun onFocusLost() {
                videoView?.pause()
            }
        })
    }

    /**
     * Attaches the view that plays the videos, and the screen to report to; a previous view is
     * detached first.
     */
    fun attach(view: BaseVideoView, playbackCallbacks: PlaybackCallbacks?) {
        // Detaching first keeps listeners from being registered twice when the same view or
        // another one is attached again.
        detach()
        videoView = view
        callbacks = playbackCallbacks
        val emitter = view.eventEmitter
        // ANY shares its value with FRAGMENT_DESTROYED_VIEW, so each value is registered once.
        BrightcoveEventType.values().distinctBy { it.value }.forEach { type ->
            listenerTokens += type.value to emitter.on(type.value) { onViewEvent(type) }
        }
        // An error event without an Exception in its error property still reaches the screen, as a
        // generic exception.
        listenerTokens += "error" to emitter.on("error") { event ->
            val error = event.properties["error"] as? Exception
            callbacks?.onError(error ?: Exception("Video playback error"))
        }
        castManager.addCastStatusListener(castListener)
    }

    /** Reports that the hosting fragment's view is gone, then lets go of the view. */
    fun onViewDestroyed() {
        // The event is emitted before detach, while this class's listeners are still registered,
        // so the resolver hears it.
        videoView?.eventEmitter?.emit(BrightcoveEventType.FRAGMENT_DESTROYED_VIEW.value)
        detach()
    }

    private fun detach() {
        val emitter: EventEmitter? = videoView?.eventEmitter
        listenerTokens.forEach { (type, token) -> emitter?.off(type, token) }
        listenerTokens.clear()
        castManager.removeCastStatusListener(castListener)
        videoView = null
        callbacks = null
        mediaLoaded = false
    }

    /**
     * Puts [video] in the view; playback resumes at [resumePercent] of the video and starts at once
     * when [playWhenReady].
     */
    fun load(video: Video, playWhenReady: Boolean, resumePercent: Double) {
        val view = videoView ?: return
        // Clearing first leaves the view holding only this video.
        view.clear()
        view.add(video)
        currentReferenceId = video.referenceId
        mediaLoaded = true
        pendingResumePercent = resumePercent
        callbacks?.onTrackLoaded()
        if (playWhenReady) play()
    }

    private fun onViewEvent(type: BrightcoveEventType) {
        // The resume seek happens before the resolver hears DID_PLAY.
        if (type == BrightcoveEventType.DID_PLAY) resumeIfPending()
        resolver?.onEvent(type, currentReferenceId)
    }

    private fun resumeIfPending() {
        val duration = getDuration() ?: 0L
        // Seeks only once. With a 600000 ms duration and 25.0 pending, the position is 150000 ms
        // and the pending value drops to 0. While the duration is still 0 or unknown, the
        // percentage stays pending for the next DID_PLAY.
        if (pendingResumePercent > 0.0 && duration > 0L) {
            val position = (duration * pendingResumePercent / 100.0).toLong()
            pendingResumePercent = 0.0
            videoView?.seekTo(position)
        }
    }

    override fun setStateResolver(resolver: ItemStateResolver) {
        this.resolver = resolver
    }

    override fun isCurrentMediaLoaded(): Boolean = mediaLoaded && videoView != null

    /**
     * Null without a view or before a load, and null again after release or detach clear
     * mediaLoaded.
     */
    override fun getCurrentPosition(): Long? =
        videoView?.takeIf { mediaLoaded }?.currentPosition?.toLong()

    override fun getDuration(): Long? = videoView?.takeIf { mediaLoaded }?.durationLong

    override fun isPlaying(): Boolean = videoView?.isPlaying == true

    /** The result of requestFocus is not checked, as with the JW controller. */
    override fun play() {
        audioFocusController.requestFocus()
        videoView?.start()
    }

    override fun pause() {
        audioFocusController.abandonFocus()
        videoView?.pause()
    }

    override fun seekTo(position: Long) {
        videoView?.seekTo(position)
    }

    /**
     * Goes through play so that focus is requested again before the restart.
     */
    override fun restart() {
        videoView?.seekTo(0L)
        play()
    }

    override fun stop() {
        audioFocusController.abandonFocus()
        videoView?.stopPlayback()
    }

    /**
     * Empties the view but keeps it attached, so a later load can reuse it.
     */
    override fun release() {
        videoView?.clear()
        mediaLoaded = false
    }

    override fun onPlaybackStarted() {
        callbacks?.onSampleStarted()
    }

    override fun savePlaybackPosition(position: Long?) {
        callbacks?.onProgress(position)
    }

    override fun trackSeek(currentPosition: Long?, oldPosition: Long) {
        callbacks?.onSeek(currentPosition, oldPosition)
    }
}
