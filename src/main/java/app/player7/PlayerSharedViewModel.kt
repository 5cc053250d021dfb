/*
 * Mirrors the playlist player's state into LiveData for the screens. The init block registers one
 * state listener. Its callbacks republish the current item, the playing flag, the loading state
 * and the track details, and restart a main-thread ticker that computes progress every 500 ms
 * while playing. Commands from screens go straight to the player, and the LiveData catch up on the
 * next state callback. Video screens also use this class for their item list, analytics, errors
 * and the countdown to the next video.
 */
package app.player7

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dto.getImageUrl
import app.player2.PlayerStateListener
import app.player2.PlaylistPlayer
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import playlist2.NextTracks
import tracking.PlayerAnalytics
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.toolbox.music.queue.AddContentQueueState
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.Event2
import android.util.Log
import androidx.lifecycle.asLiveData
import app.dto.ExceptionDto
import kotlinx.coroutines.flow.map

/**
 * The player state shared by the screens: whether something plays, the current item, the queue,
 * and a message dialog to show. Playback itself is done by [PlaylistPlayer].
 */
class PlayerSharedViewModel(
    private val queuePlayerService: PlaylistPlayer,
    private val sessionApi: SessionApi,
    private val playerAnalytics: PlayerAnalytics? = null,
    private val nextTracks: NextTracks? = null,
) {
    /**
     * Two groups of LiveData describe the same facts: isPlaying and currentMediaItem are written
     * by restoreState and the play methods, while playingLiveData and currentTrackLiveData are
     * written by refreshTrackState.
     */
    private val mutableIsPlaying = MutableLiveData<Boolean>()
    val isPlaying: LiveData<Boolean> = mutableIsPlaying

    private val mutableCurrentMediaItem = MutableLiveData<MediaItem?>()
    val currentMediaItem: LiveData<MediaItem?> = mutableCurrentMediaItem

    /**
     * The confirm handler keeps the dialog's texts and only clears shouldShow; while no dialog is
     * set, the value stays null.
     */
    private val mutableComposeDialog = MutableLiveData<ComposeDialogData?>()
    val composeDialog: LiveData<ComposeDialogData?> = mutableComposeDialog

    /** False while the dialog may not be shown (e.g. a full-screen player is on top). */
    val canShowDialog = MutableLiveData(true)

    /**
     * Last origin of a play request (the link or screen it came from).
     */
    var origin: String? = null
        private set

    /**
     * Guards connect so the listener is added only once per instance, although init and other
     * callers may both call it.
     */
    private var isConnected = false

    private val stateListener = object : PlayerStateListener {
        // Each state change first republishes the item and playing flag, then the mini player,
        // loading and progress state, so both LiveData groups agree after every callback.
        override fun onPlayerStateChanged(state: PlayerState, completedMediaItem: MediaItem?) {
            restoreState()
            onPlaybackStateChanged(state)
        }
    }

    /** Follows the player's state changes; calling it again does nothing. */
    fun connect() {
        if (isConnected) return
        isConnected = true
        queuePlayerService.addListener(stateListener)
    }

    /** Reads the player's current track and playing state. */
    fun restoreState() {
        // getNextTrack is what this class treats as the track at the current position;
        // currentTrack and refreshTrackState read it the same way.
        mutableCurrentMediaItem.publish(queuePlayerService.getNextTrack())
        mutableIsPlaying.publish(queuePlayerService.isPlaying())
    }

    /** Sets the value at once on the main thread (a screen reading it next sees it), else posts it. */
    private fun <T> MutableLiveData<T>.publish(newValue: T) {
        // postValue keeps only the last of several values posted before the main thread runs, so
        // quick background updates can collapse into one.
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }

    /** The mini player is shown only when the player holds a track. */
    fun isMiniPlayerAvailable(): Boolean = queuePlayerService.getNextTrack() != null

    /**
     * Null entries are accepted here and passed to the player as they are.
     */
    fun setQueue(queue: List<MediaItem?>) {
        queuePlayerService.setQueue(queue)
    }

    /**
     * Plays [mediaItem]: it is loaded as the playlist and started. A null item does nothing.
     */
    fun playMedia(mediaItem: MediaItem?, origin: String?) {
        // The item is published with value, so this must be called on the main thread; the
        // player's own state callback later republishes the item from getNextTrack.
        if (mediaItem == null) return
        this.origin = origin
        queuePlayerService.loadPlaylist(listOf(mediaItem), null)
        queuePlayerService.play()
        mutableCurrentMediaItem.value = mediaItem
    }

    /**
     * Loads [mediaItems] as the playlist, starting at the item whose uuid is [initialTrackUuid]
     * (the first one when null or not found), and starts playback.
     */
    fun play(mediaItems: List<MediaItem>, initialTrackUuid: String?) {
        if (mediaItems.isEmpty()) return
        queuePlayerService.loadPlaylist(mediaItems, initialTrackUuid)
        queuePlayerService.play()
        // Mirrors the start-track choice: items [a, b, c] with c's uuid publish c, and a null or
        // unknown uuid publishes a. Like playMedia, this writes with value and needs the main
        // thread.
        mutableCurrentMediaItem.value = mediaItems.firstOrNull { it.uuid == initialTrackUuid } ?: mediaItems.first()
    }

    /** Sets where the next playback comes from, for the player's analytics. */
    fun reportAnalyticsEvent(analyticsDto: AnalyticsDto) {
        // Without a PlayerAnalytics instance nothing is reported, since it is optional in the
        // constructor.
        playerAnalytics?.onAnalyticsUpdated(analyticsDto)
    }

    /**
     * The Main dispatcher makes appendTracks run on the main thread; SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val nextTracksScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Appends to the playlist the episodes of the same show that come after [mediaItem] (only
     * audio episodes have a following). [contentDto] is the show when the caller has it; otherwise
     * it is looked up from the episode.
     */
    fun loadNextTracks(mediaItem: MediaItem, contentDto: ContentDto?) {
        // Non-audio items and a missing NextTracks use case return without launching anything.
        val audioDto = mediaItem as? AudioDto ?: return
        val nextTracks = nextTracks ?: return
        nextTracksScope.launch {
            // Any exception from the lookup becomes null, and a show that is not a TelraFenDto is
            // passed as null; an empty or failed result appends nothing.
            val tracks = runCatching { nextTracks.execute(audioDto, contentDto as? TelraFenDto) }.getOrNull()
            if (!tracks.isNullOrEmpty()) queuePlayerService.appendTracks(tracks)
        }
    }

    /** The dialog was confirmed: it is not shown again. */
    fun onComposeDialogConfirmed() {
        mutableComposeDialog.value = mutableComposeDialog.value?.copy(shouldShow = false)
    }

    // --- mini player / notification state ------------------------------------------------

    private val mutableCurrentTrack = MutableLiveData<MediaItem?>()

    /** The track at the player's current position (null when nothing is loaded). */
    val currentTrackLiveData: LiveData<MediaItem?> = mutableCurrentTrack

    /**
     * Starts false, so observers see "not playing" before the first state callback;
     * mutableTrackLoading has no initial value and emits nothing until a state arrives.
     */
    private val mutablePlaying = MutableLiveData(false)

    /** True while the player plays. */
    val playingLiveData: LiveData<Boolean> = mutablePlaying

    private val mutableProgressVisible = MutableLiveData(false)

    /** True while the current track connects or buffers. */
    val progressVisibleLiveData: LiveData<Boolean> = mutableProgressVisible

    private val mutableTrackLoading = MutableLiveData<PlayerState>()

    /** The last playback state; it changes whenever a track loads, plays, pauses or stops. */
    val trackLoadingLiveData: LiveData<PlayerState> = mutableTrackLoading

    private val mutableTitle = MutableLiveData<String?>()
    val titleLiveData: LiveData<String?> = mutableTitle

    private val mutablePerformer = MutableLiveData<String?>()
    val performerLiveData: LiveData<String?> = mutablePerformer

    private val mutableArtwork = MutableLiveData<String?>()

    /** Url of the current track's small artwork. */
    val artworkLiveData: LiveData<String?> = mutableArtwork

    private val mutableTypology = MutableLiveData<TypologyEnum?>()
    val typologyLiveData: LiveData<TypologyEnum?> = mutableTypology

    private val mutableMediaActive = MutableLiveData(false)

    /** True while the player holds a track: the card options then offer play next and add to queue. */
    fun getMediaActiveLiveData(): LiveData<Boolean> = mutableMediaActive

    /**
     * Starts at 0 and is written only by updateProgress, which runs on the main looper.
     */
    private val mutableProgressPercent = MutableLiveData(0)

    /** Position in the current track, 0-100. */
    val progressPercentLiveData: LiveData<Int> = mutableProgressPercent

    /** The track at the player's current position. */
    val currentTrack: MediaItem?
        get() = queuePlayerService.getNextTrack()

    val currentTypology: TypologyEnum?
        get() = currentTrack?.typology

    /** A track that can't be streamed in full plays as a sample. */
    val isPlayingSample: Boolean
        get() = currentTrack?.streamable == false

    val isVideoTypology: Boolean
        get() = currentTrack?.typology == TypologyEnum.VIDEO

    /**
     * The session's isGuest, true while no user is signed in; the mini player shows the guest
     * restriction on it.
     */
    val isGuest: Boolean
        get() = sessionApi.isGuest()

    /**
     * Bound to the main looper, so progressTicker and updateProgress always run on the main
     * thread, which lets updateProgress write with value.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    private val progressTicker = object : Runnable {
        override fun run() {
            updateProgress()
            // The ticker reposts itself only while playing; a pause or stop ends the loop until
            // the next state change posts it again.
            if (queuePlayerService.isPlaying()) progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private fun onPlaybackStateChanged(state: PlayerState) {
        // These two use postValue, which always defers the write to the main thread, even when the
        // callback already runs there.
        mutableProgressVisible.postValue(state == PlayerState.CONNECTING || state == PlayerState.BUFFERING)
        mutableTrackLoading.postValue(state)
        refreshTrackState()
        // Only QUEUE_CHANGED is forwarded to trackEventLiveData; other states leave the queue
        // screen alone.
        if (state == PlayerState.QUEUE_CHANGED) mutableTrackEvent.postValue(Event2(state))
        // Removing first keeps a single ticker chain: without it, each state change would start
        // another loop and progress would be computed several times per interval.
        progressHandler.removeCallbacks(progressTicker)
        progressHandler.post(progressTicker)
    }

    /** Publishes the player's current track, its details and whether it plays. */
    private fun refreshTrackState() {
        val track = queuePlayerService.getNextTrack()
        mutableCurrentTrack.publish(track)
        mutableMediaActive.publish(track != null)
        mutablePlaying.publish(queuePlayerService.isPlaying())
        mutableTitle.publish(track?.mediaTitle)
        mutablePerformer.publish(track?.mediaPerformer)
        // The artwork URL is taken at the SMALL aspect ratio; a track without artwork publishes
        // null.
        mutableArtwork.publish(track?.mediaArtwork?.getImageUrl(AspectRatioIdentifier.SMALL))
        mutableTypology.publish(track?.typology)
        // hasNext is asked of the player at every refresh, so canSkipLiveData follows queue edits
        // once a state change is reported.
        mutableCanSkip.publish(queuePlayerService.hasNext())
    }

    private fun updateProgress() {
        // A missing duration or position counts as 0; a zero duration gives 0 percent and skips
        // the analytics report.
        val duration = queuePlayerService.getDuration() ?: 0L
        val position = queuePlayerService.getCurrentPlaybackPosition() ?: 0L
        // Example: position 45 000 ms of 180 000 ms gives 45 000 × 100 / 180 000 = 25; a position
        // past the end, 200 000, gives 111, which is clamped to 100.
        mutableProgressPercent.value = if (duration > 0) (position * 100 / duration).toInt().coerceIn(0, 100) else 0
        // Sent only while a track is current and the duration is known, with the position passed
        // twice next to the clamped percent and the duration.
        currentTrack?.takeIf { duration > 0 }?.let { playerAnalytics?.onProgress(it, position, mutableProgressPercent.value ?: 0, duration, position) }
    }

    /** Pauses when playing, otherwise (re)starts the current track. */
    fun togglePlayPause() {
        if (queuePlayerService.isPlaying()) queuePlayerService.stop() else queuePlayerService.play()
    }

    /** Stops the current track and forgets the saved playback session. */
    fun resetPlayback() {
        queuePlayerService.stopMediaTrack(true)
        queuePlayerService.unload()
    }

    /**
     * Adds the tracks right after the current one (play next). Used by the "play next" menu item.
     */
    fun addToQueue(tracks: List<MediaItem>): AddContentQueueState =
        if (queuePlayerService.appendTracks(tracks)) AddContentQueueState.ADDED else AddContentQueueState.NOT_ADDED

    /**
     * Appends the tracks at the end of the queue. With [checkIfExists], a track already in the
     * queue gives ALREADY_EXISTS and nothing is added, so the caller can ask before adding again.
     */
    fun addToQueueWithCheck(tracks: List<MediaItem>, checkIfExists: Boolean): AddContentQueueState {
        if (checkIfExists) {
            // Matching is by id against the player's playlist: queue [a, b] with tracks [c, b]
            // gives ALREADY_EXISTS and adds neither c nor b.
            val queuedIds = queueTracks.map { it.id }.toSet()
            if (tracks.any { it.id in queuedIds }) return AddContentQueueState.ALREADY_EXISTS
        }
        // Without the check, or when no id matches, the player's addTracks result decides between
        // ADDED and NOT_ADDED.
        return if (queuePlayerService.addTracks(tracks)) AddContentQueueState.ADDED else AddContentQueueState.NOT_ADDED
    }

    // --- notification / queue screen ------------------------------------------------------

    private val mutableCanSkip = MutableLiveData(false)

    /** True while the queue holds a track after the current one (the notification's "next"). */
    val canSkipLiveData: LiveData<Boolean> = mutableCanSkip

    /** Same as [currentTrackLiveData], under the name the queue screen reads. */
    val trackLiveData: LiveData<MediaItem?> get() = currentTrackLiveData

    private val mutableTrackEvent = MutableLiveData<Event2<PlayerState>>()

    /** One event each time the queue changes, so the queue screen rereads [queueTracks]. */
    val trackEventLiveData: LiveData<Event2<PlayerState>> = mutableTrackEvent

    /**
     * The queue's tracks, in play order: the player's playlist (its getQueue is a display copy that
     * only setPlaylist fills, which nothing calls).
     */
    val queueTracks: List<MediaItem>
        get() = queuePlayerService.getPlaylist().orEmpty()

    /** Title of the current track, or "" when none. */
    fun getCurrentTitle(): String = currentTrack?.mediaTitle.orEmpty()

    /** Starts (or resumes) the current track. */
    fun startPlayback() {
        queuePlayerService.play()
    }

    /**
     * The current track and canSkip change on the next state callback, not here.
     */
    fun skipNext() {
        queuePlayerService.skipNext()
    }

    fun skipPrevious() {
        queuePlayerService.skipPrevious()
    }

    /** Seeks back within the current track (the player's rewind: 10 s, not before its start). */
    fun rewind() {
        queuePlayerService.rewind()
    }

    /** Turns the shuffle play mode (ShufflePlayStatus.SHUFFLE) on or off, as the player applies it. */
    fun shuffle() {
        queuePlayerService.shuffle()
    }

    /**
     * Makes the track with [uuid] in the queue the current one; it starts on the next
     * [startPlayback]. An unknown uuid leaves the current track.
     */
    fun playTrackByUuid(uuid: String?) {
        // The player's setAudioLanguage moves its current index to the track with this uuid.
        queuePlayerService.setAudioLanguage(uuid)
    }

    /** Replaces the queue by [tracks] (the queue screen's edited order). */
    fun replaceQueueTracks(tracks: List<MediaItem>) {
        // Nothing is published here; the LiveData change only on the player's next state callback.
        queuePlayerService.setQueue(tracks)
    }

    /** Reports the current track as cancelled at its position (the app's task went away). */
    fun reportTrackStatus() {
        val track = currentTrack ?: return
        playerAnalytics?.onTrackCanceled(track, queuePlayerService.getCurrentPlaybackPosition())
    }

    // The video screens (BaseVideoPlayerFragment): the video shown, its analytics and its errors.

    /** The video items of the video screen being shown; empty when none. */
    val contentLiveData = MutableLiveData<List<MediaItem>>(emptyList())

    private var videoAnalyticsDto: AnalyticsDto? = null

    private val mutableVideoError = MutableLiveData<Event2<ExceptionDto>>()

    /** The last player error of a video screen, delivered once. */
    val videoErrorLiveData: LiveData<Event2<ExceptionDto>> = mutableVideoError

    /** Sets where the video comes from; it is passed on to the player's analytics. */
    fun setAnalyticsDto(analyticsDto: AnalyticsDto?) {
        videoAnalyticsDto = analyticsDto
        // A null dto is forwarded too, so clearing the source reaches the analytics.
        playerAnalytics?.onAnalyticsUpdated(analyticsDto)
    }

    /** Forgets the video screen's items and analytics. */
    fun resetState() {
        // Uses value, so it must run on the main thread; unlike setAnalyticsDto, it does not call
        // the analytics.
        contentLiveData.value = emptyList()
        videoAnalyticsDto = null
    }

    /** Stops the audio player, so that a video session does not play over it. */
    fun stop() {
        // Checks isPlaying first, so a player that is not playing is not stopped again.
        if (queuePlayerService.isPlaying()) queuePlayerService.stop()
    }

    /** Records a player error shown to the user. */
    fun reportError(error: ExceptionDto) {
        Log.w(TAG, "Player error ${error.code}", error.exception)
        // The warning log carries the exception's stack trace; the error is then published with
        // value, which requires the main thread.
        mutableVideoError.value = Event2(error)
    }

    /** An event each time the sign-in state changes (true once signed in), to reload what depends on it. */
    fun observeCompleteInfoFetch(): LiveData<Event2<Boolean>> =
        sessionApi.loggedInFlow.map { Event2(it) }.asLiveData()


    /** Reports that [mediaItem] (a trailer played outside the queue) was loaded; nothing without one. */
    fun reportTrackLoad(mediaItem: MediaItem?) {
        mediaItem?.let { playerAnalytics?.reportLoad(it) }
    }

    /** Reports [mediaItem] (a trailer played outside the queue) at [position] ms of its duration. */
    fun reportTrackProgress(mediaItem: MediaItem?, position: Long) {
        // A missing duration is passed as 0.
        mediaItem?.let { playerAnalytics?.onTrackProgress(it, position, it.duration ?: 0L) }
    }

    /**
     * Koin makes a new instance for each screen that asks (a factory), and they all show the one
     * player: each follows the player's state from the start, beginning with what it holds now.
     */
    init {
        // Kotlin runs property initialisers and init blocks in text order, so every LiveData that
        // refreshTrackState publishes to must be declared above this block; countDownTick,
        // videoSource and videoPlayerService, declared below, are not touched here.
        connect()
        restoreState()
        refreshTrackState()
    }

    private companion object {
        // Under the 600 ms after each progression interval in which the player analytics send the progression.
        const val PROGRESS_INTERVAL_MS = 500L
        const val TAG = "PlayerSharedViewModel"
    }

    // The video details screen's player (VideoDetailsFragment): the unlocked source, its start and
    // the seconds left before the next video.

    /** Seconds left of the video playing, from its reported progress; Int.MAX_VALUE while unknown. */
    val countDownTick = androidx.compose.runtime.mutableIntStateOf(Int.MAX_VALUE)

    /** The source last unlocked for the video player, which loads it from the screen's player params. */
    var videoSource: String? = null
        private set

    /** The players' router (PLAYER_SERVICE), which hands a video to the on-demand player's controls. */
    private val videoPlayerService: Lazy<app.player2.PlaybackController> =
        org.koin.java.KoinJavaComponent.inject(app.player2.PlaybackController::class.java, org.koin.core.qualifier.named("PLAYER_SERVICE"))

    /** The video screen's content is unlocked with [source]: its video goes to the router's video player. */
    fun loadSource(source: String?) {
        // The source is stored even when there is no item to load; only the first item of
        // contentLiveData goes to the router, which Koin resolves on first use.
        videoSource = source
        contentLiveData.value?.firstOrNull()?.let { videoPlayerService.value.load(it) }
    }

    /** Reports that playback of the video shown (the video screen's item) has started. */
    fun reportSampleStart() {
        // A null item is passed on when the video screen has no items.
        playerAnalytics?.reportPlay(contentLiveData.value?.firstOrNull())
    }

    /** Reports the video [mediaItem] at [position] ms (nothing without one) and counts down its seconds left. */
    fun reportTrackProgress(mediaItem: MediaItem?, position: Long?) {
        // A null position reports and counts nothing, so the countdown keeps its last value.
        if (position == null) return
        // position is smart-cast to Long here, so Kotlin picks the Long overload rather than this
        // Long? one, and the call does not recurse.
        reportTrackProgress(mediaItem, position)
        val duration = mediaItem?.duration ?: 0L
        // Example: duration 125 000 ms at position 5 500 ms leaves 119 500 ms, shown as 119 s;
        // past the end the value is clamped to 0, and an unknown duration leaves the tick
        // unchanged.
        if (duration > 0L) countDownTick.intValue = ((duration - position).coerceAtLeast(0L) / 1000L).toInt()
    }

    /** A seek of the video shown to [newSeekPosition] ms: reported as its progress there. */
    fun onSeekTo(newSeekPosition: Long?, oldSeekPosition: Long?) {
        // The old position is not used; a null new position reports nothing.
        reportTrackProgress(contentLiveData.value?.firstOrNull(), newSeekPosition)
    }
}
