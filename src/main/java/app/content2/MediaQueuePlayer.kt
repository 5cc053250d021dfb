/*
 * Drives playback over an ordered list of MediaItem values by turning queue navigation into load,
 * seek, pause and play calls on the PlaybackController, and mirrors the queue and index through
 * PlayerSession. It registers itself as a controller listener when constructed. It reacts to
 * configuration events by seeking or starting playback, and it forwards every event to its own
 * listeners. Shuffling rebuilds queue from originalQueue, which keeps insertion order, so
 * additions go to both lists. currentIndex points into queue, while playbackState, a three-step
 * counter cycled by reset, changes which item the neighbour lookups return.
 */
package app.content2

import tracking.PlayerAnalytics
import app.player2.PlaybackController
import app.player2.PlayerSession
import app.player2.PlayerStateListener
import app.player2.PlaylistPlayer
import app.progression.progressToTime
import app.util.shuffleUntilDifferent
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.media.service.PlayDirection
import kotlin.random.Random as RandomSource

class MediaQueuePlayer constructor(
    private val playerService: PlaybackController,
    private val playerAnalytics: PlayerAnalytics,
    private val playerStateService: PlayerSession,
) : PlaylistPlayer, PlayerStateListener {
    /**
     * Set only from PLAYING events through setPendingTrack, and cleared by loadPlaylist.
     */
    private var pendingTrack: MediaItem? = null
    private var pendingChange = false
    /**
     * Play order; null until loadPlaylist or setQueue stores one, and most operations do nothing
     * while it is null.
     */
    private var queue: MutableList<MediaItem>? = null
    /**
     * Unshuffled order that moveCurrentToFront and restoreOrder rebuild queue from.
     */
    private var originalQueue: MutableList<MediaItem>? = null
    /**
     * Written only through setIndex, which clamps it at zero and persists it.
     */
    private var currentIndex: Int = 0

    private var direction = PlayDirection.Next
    /**
     * Cycles 0, 1, 2, 0 through reset; preloadNext turns 2 into 1, and getTrackIndex returns it.
     * With 2, currentTrack is the item at currentIndex; with 1, lookups wrap between the ends of
     * the queue.
     */
    private var playbackState = 0
    private var autoPlay: Boolean = true
    private var repeatEnabled = false
    private var shuffleEnabled = false

    /**
     * With three items and currentIndex 2, this yields 0 only when repeatEnabled is set, otherwise
     * null; it is also null while queue is null.
     */
    private val nextIndex: Int?
        get() = queue?.let {
            if (currentIndex + 1 < it.size) currentIndex + 1
            else if (repeatEnabled && currentIndex + 1 >= it.size) 0
            else null
        }

    /**
     * At currentIndex 0 with five items, this yields 4 only when repeatEnabled is set, otherwise
     * null.
     */
    private val previousIndex: Int?
        get() = queue?.let {
            if (currentIndex - 1 >= 0) currentIndex - 1
            else if (repeatEnabled && currentIndex - 1 < 0) it.size - 1
            else null
        }


    private fun setPendingTrack(track: MediaItem?) {
        pendingTrack = track
        pendingChange = true
    }

    private val listeners = mutableSetOf<PlayerStateListener>()

    /**
     * Returns false without querying the controller when no item sits at currentIndex.
     */
    override fun isPlaying(): Boolean =
        nextTrack?.let { playerService.isPlaying() } ?: false

    /**
     * Item at currentIndex, or null when queue is null or the index is past the end, as after
     * clearQueue. The JvmName keeps the getter from clashing with getNextTrack.
     */
    @get:JvmName("nextTrackItem")
    val nextTrack: MediaItem?
        get() {
            val queue = this.queue ?: return null
            return if (currentIndex < queue.size) queue[currentIndex] else null
        }

    override fun close() {
        dispatchEvent(PlayerState.MEDIA_INFO_CHANGED)
    }

    override fun stop() {
        nextTrack?.let { playerService.pause() }
    }

    /**
     * Steps back 10 seconds, clamped at zero: 25000 ms seeks to 15000, and 7000 ms seeks to 0.
     */
    override fun rewind() {
        currentPlaybackPosition?.let {
            val newPosition = it - 10_000L
            seekTo(if (newPosition < 0) 0 else newPosition)
        }
    }

    /**
     * Steps forward 10 seconds, capped at the duration: 55000 ms in a 60000 ms track seeks to
     * 60000.
     */
    override fun resume() {
        val currentPlaybackPosition = currentPlaybackPosition ?: return
        val trackDuration = duration ?: return
        val position = currentPlaybackPosition + 10_000L
        seekTo(if (position > trackDuration) trackDuration else position)
    }

    /**
     * The target comes from currentTrack, so it depends on playbackState. The pause is reported
     * while the old position is still readable, before the index moves to the target's uuid. The
     * track is then rewound and reloaded; nothing is reported when there is no target.
     */
    private fun moveToNextTrack() {
        if (hasTracks()) pendingChange = false
        val currentTrack = currentTrack ?: return
        reportPause()
        stop()
        setAudioLanguage(currentTrack.uuid)
        rewindToStart()
        play()
    }

    @get:JvmName("currentPosition")
    val currentPlaybackPosition: Long?
        get() = nextTrack?.let { playerService.getCurrentPlaybackPosition() }

    @get:JvmName("trackDuration")
    val duration: Long?
        get() = nextTrack?.let { playerService.getDuration() }

    /*
        Playlist
     */
    override fun loadPlaylist(mediaTrackList: List<MediaItem>, initialTrackUuid: String?) {
        updateQueue(mediaTrackList.toMutableList())
        originalQueue = mediaTrackList.toMutableList()
        pendingTrack = null
        setAudioLanguage(initialTrackUuid)
        shuffleIfNeeded(initialTrackUuid == null)
    }

    /**
     * True only when currentIndex is the last index; for an empty queue the last index is -1, so
     * this is false.
     */
    override fun hasTracks(): Boolean = queue?.let { currentIndex == it.size - 1 } ?: false

    override fun getPlaylist(): List<MediaItem>? = queue


    /*
        Queue
     */
    override fun setAudioLanguage(mediaTrackUuid: String?) {
        // The whole queue is scanned, so with duplicate uuids the last match wins; no match leaves
        // the index unchanged.
        if (mediaTrackUuid != null) queue?.forEachIndexed { index, mediaDTO ->
            if (mediaDTO.uuid == mediaTrackUuid) {
                setIndex(index)
            }
        } else {
            setIndex(0)
        }
    }

    /**
     * Clearing autoPlay makes the next onConfigured apply the session's stored position instead of
     * playing, and onConfigured then turns it back on.
     */
    override fun prepare() {
        autoPlay = false
        nextTrack?.let { load(it) }
    }

    override fun reset() {
        when (playbackState) {
            0 -> playbackState = 1
            1 -> playbackState = 2
            2 -> playbackState = 0
        }
    }


    /**
     * Nulls are dropped. The previous item is found again by equality; if it is gone, indexOf
     * gives -1, which setIndex clamps to 0.
     */
    override fun setQueue(mediaTrackList: List<MediaItem?>) {
        val previousTrack = nextTrack

        val tracks = mediaTrackList.filterNotNull()
        updateQueue(tracks.toMutableList())
        originalQueue = tracks.toMutableList()
        setIndex(tracks.indexOf(previousTrack))

        dispatchEvent(PlayerState.QUEUE_CHANGED)
    }

    override fun getQueue(): List<MediaItem?> =
        visibleQueue


    override fun getTrackIndex(): Int =
        playbackState

    /**
     * When queue is null, this returns false but still dispatches QUEUE_CHANGED.
     */
    override fun addTracks(addMediaTrackList: List<MediaItem>): Boolean {
        val modified = queue?.addAll(addMediaTrackList)?: false

        if (modified) originalQueue?.addAll(addMediaTrackList)
        dispatchEvent(PlayerState.QUEUE_CHANGED)
        return modified
    }

    /**
     * Returns the flag that setRepeat stores.
     */
    override fun hasNext(): Boolean = keepAlive


    private var keepAlive = false

    /**
     * Analytics learn the track before the controller loads it.
     */
    fun load(mediaTrack: MediaItem) {
        playerAnalytics.setCurrentMediaTrack(mediaTrack)
        playerAnalytics.reportLoad(mediaTrack)
        playerService.load(mediaTrack)
    }

    override fun seekTo(offset: Long) {
        nextTrack?.let { playerService.seekTo(offset) }
    }

    /**
     * Only queue is emptied, so originalQueue still holds the tracks for restoreOrder and
     * moveCurrentToFront.
     */
    override fun clearQueue() {
        queue?.clear()
    }

    override fun unload() {
        playerStateService.stop()
    }


    override fun addListener(listener: PlayerStateListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PlayerStateListener) {
        listeners.remove(listener)
    }

    /**
     * Each event is handled first and then forwarded to listeners; a COMPLETED event also advances
     * playback inside dispatchEvent.
     */
    override fun onPlayerStateChanged(mediaEvent: PlayerState, media: MediaItem?) {
        when (mediaEvent) {
            PlayerState.PLAYING -> {
                setPendingTrack(media)
            }

            PlayerState.RECONFIGURED_CURRENT_MEDIA -> onConfigured(media)

            PlayerState.RECONFIGURED_CURRENT_MEDIA_WITHOUT_ANALYTICS -> {
                playerService.play()
            }

            PlayerState.CONFIGURED_NEW_MEDIA -> {
                (nextTrack as? AudioDto)
                    ?.let { seekToSavedProgress(it) }
                    ?: rewindToStart()
                onConfigured(media)
            }

            PlayerState.CONFIGURED_NEW_MEDIA_WITHOUT_ANALYTICS -> {
                rewindToStart()
                playerService.play()
            }

            PlayerState.CONFIGURED_CURRENT_PLAYING_MEDIA_ON_ANOTHER_PLAYER -> onConfigured(media)
            else -> {
            }
        }
        dispatchEvent(mediaEvent, media)
    }


    /**
     * Example with three items at index 1: state 0 gives queue[2], and state 2 gives queue[1]. At
     * the last index with state 1, this gives queue[0].
     */
    @get:JvmName("currentTrackItem")
    val currentTrack: MediaItem?
        get() =
            when {
                playbackState == 2 -> nextTrack
                hasTracks() && playbackState == 1 -> queue?.getOrElse(0) { null }
                else -> nextIndex?.let { queue?.get(it) }
            }

    override fun skipNext() {
        direction = PlayDirection.Next
        moveToNextTrack()
    }

    /**
     * New tracks go right after the current item, found with indexOf, so with duplicates this is
     * after the first equal item. Without a current item this falls back to appending at the end.
     */
    override fun appendTracks(addMediaTrackList: List<MediaItem>): Boolean {
        val current  = currentTrackIndex ?: return addTracks(
            addMediaTrackList
        )

        val modified = queue?.addAll(current+1, addMediaTrackList) ?: false

        if (modified) originalQueue?.addAll(current+1, addMediaTrackList)

        dispatchEvent(PlayerState.QUEUE_CHANGED)
        return modified
    }

    /**
     * Only reports whether any given item is already in queue; nothing is replaced.
     */
    override fun replaceTracks(mediaTrackList: List<MediaItem>): Boolean {
        return queue?.intersect(mediaTrackList.toSet())?.isNotEmpty() ?: false
    }

    /**
     * visibleQueue is what getQueue returns, and it is independent of queue.
     */
    override fun setPlaylist(tracks: List<MediaItem>) {
        visibleQueue  = tracks
    }

    /**
     * Turning shuffle on keeps the current item first; turning it off restores insertion order
     * around it.
     */
    override fun shuffle() {
        shuffleEnabled = !shuffleEnabled
        if(shuffleEnabled) moveCurrentToFront() else this.restoreOrder()
    }

    override fun isReady(): Boolean = shuffleEnabled

    /**
     * Maps the current item's class to a PlayerMediaType and asks the controller about support;
     * unmatched classes or no item give false.
     */
    override fun isLoaded(): Boolean =
        nextTrack?.let { mediaTrack ->
            when (mediaTrack) {
                is AudioDto -> PlayerMediaType.PODCAST
                is VideoStreamDto -> PlayerMediaType.VIDEO_STREAM
                is VideoDto -> PlayerMediaType.VIDEO
                is AudioStreamDto -> PlayerMediaType.RADIO_LIVE
                else -> null
            }
        }?.let { playerService.supportsPlayerType(it) }
            ?: false


    private var visibleQueue = emptyList<MediaItem>()

    /**
     * Listeners hear COMPLETED before playback advances.
     */
    private fun dispatchEvent(mediaEvent: PlayerState, media: MediaItem? = null) {
        listeners
            .forEach {
                it.onPlayerStateChanged(mediaEvent, media)
            }
        if (mediaEvent == PlayerState.COMPLETED) setNextTrack()
    }

    /**
     * When autoPlay is off, the track stays paused at the session's stored position.
     */
    private fun onConfigured(media: MediaItem?) {
        if (autoPlay) {
            playerService.play()
            setReportPlay(media)
        } else {
            playerService.setStartPosition(playerStateService.getPosition())
            autoPlay = true
        }
    }

    private fun shuffleIfNeeded(initialTimeByUuid: Boolean) {
        if (shuffleEnabled) {
            if(initialTimeByUuid) pickRandomIndex()
            moveCurrentToFront()
        }
    }

    /**
     * Example: with originalQueue [A,B,C,D] and index 2, C is removed, [A,B,D] is reshuffled, C is
     * put at the front, and the index becomes 0. If originalQueue is null, queue becomes null too.
     */
    private fun moveCurrentToFront() {
        nextTrack?.let { currentTrack ->
            val currentIndex = currentIndex
            val mutableTracks = this.originalQueue?.toMutableList()
            mutableTracks?.let {
                it.removeAt(currentIndex)
                it.shuffleUntilDifferent()
                it.add(0, currentTrack)
            }
            updateQueue(mutableTracks)
            setIndex(0)
        }
    }

    /**
     * Uniform over [0, size); an empty queue or a single item gives 0.
     */
    private fun pickRandomIndex() {
        queue?.let {
            val maxIndex = it.size
            val randomIndex: Int = if (maxIndex > 1) RandomSource.Default.nextInt(
                0,
                maxIndex
            ) else 0
            setIndex(randomIndex)

        }
    }

    init {
        registerSelf()
    }



    private fun registerSelf() {
        playerService.addListener(this)
    }

    /**
     * Missing progress or duration are passed to progressToTime as 0.
     */
    private fun seekToSavedProgress(dto: AudioDto) {
        playerService.seekTo(
            progressToTime(
                dto.progress?.toInt() ?: 0,
                dto.duration ?: 0L
            ).toLong()
        )
    }

    private fun setReportPlay(media: MediaItem?) {
        playerAnalytics.reportPlay(media)
    }

    private fun reportPause() {
        playerAnalytics.reportPause(currentPlaybackPosition)
    }

    /**
     * First match in originalQueue; no match gives 0.
     */
    private fun indexOfMedia(mediaUUID: String?): Int{
        originalQueue?.forEachIndexed{
                index, mediaItem ->
            if(mediaItem.uuid == mediaUUID){
                return index
            }
        }
        return 0
    }


    private fun reportSkip() {
        playerAnalytics.reportSkip(currentPlaybackPosition)
    }

    val isFirstTrack get() = currentIndex == 0


    /**
     * Goes to the controller directly, without the current-item check that seekTo applies.
     */
    fun rewindToStart() {
        playerService.seekTo(0L)
    }

    /**
     * With no successor the controller is stopped; otherwise the index moves to that track and it
     * loads from the start.
     */
    private fun setNextTrack() {
        val track = currentTrack
        if (track != null) {
            direction = PlayDirection.Next
            setAudioLanguage(track.uuid)
            rewindToStart()
            play()
        } else {
            playerService.stop()
        }
    }

    /**
     * The flag is passed straight to setMuted.
     */
    override fun stopMediaTrack(shuffle: Boolean) {
        nextTrack?.let { playerService.setMuted(shuffle) }
    }

    override fun preloadNext() {
        if (playbackState == 2) {
            playbackState = 1
        }
    }

    override fun play() {
        nextTrack?.let { load(it) }
    }


    /**
     * The index is looked up by uuid in originalQueue before queue is swapped back to that order.
     */
    private fun restoreOrder() {
        val index = indexOfMedia(nextTrack?.uuid)
        updateQueue(originalQueue?.toMutableList())
        setIndex(index)
    }

    override fun setRepeat(shouldStop: Boolean) {
        keepAlive = shouldStop
    }

    /**
     * Position of the first item equal to nextTrack.
     */
    val currentTrackIndex: Int?
        get() = nextTrack?.let { queue?.indexOf(it) }

    /**
     * Negative input such as -1 from indexOf becomes 0. The index is persisted through
     * setRepeatMode, which PlayerStateStore saves as the queue index.
     */
    private fun setIndex(index: Int) {
        currentIndex = index.coerceAtLeast(0)
        playerStateService.setRepeatMode(currentIndex)
    }

    // Stores the queue and persists it through the state service
    private fun updateQueue(value: MutableList<MediaItem>?) {
        // A null queue is not persisted, so the stored list keeps its earlier contents.
        queue = value
        queue?.let {
            playerStateService.setQueue(it)
        }
    }

    /**
     * Returns the current item itself when it is alone or has played 4 seconds; at index 0 with
     * state 1 it wraps to the last item.
     */
    val previousTrack: MediaItem?
        get() {
            if (shouldRestart()) return nextTrack
            return when {
                isFirstTrack && playbackState == 1 -> queue?.lastOrNull()
                else -> previousIndex?.let { queue?.get(it) }
            }

        }

    /**
     * Only visibleQueue is emptied; queue is untouched.
     */
    override fun clear() {
        setPlaylist(listOf())
    }

    /**
     * Within the first 4000 ms, with a previous item, the index moves to that item; otherwise the
     * current track restarts. Example: at 3000 ms on index 2, index 1 is loaded. The current item
     * is loaded again either way.
     */
    override fun skipPrevious() {
        reportSkip()
        direction = PlayDirection.Previous
        val position = currentPlaybackPosition ?: 0L
        val track = previousTrack
        if (position <= 4000L && track != null) {
            preloadNext()
            stop()
            setAudioLanguage(track.uuid)
        } else {
            rewindToStart()
        }
        play()
    }

    // The current track is replayed when it is the only one or has played for at least 4 seconds
    private fun shouldRestart(): Boolean {
        val position = currentPlaybackPosition ?: 0L
        queue?.let { list ->
            if (list.size == 1) return true
            return position >= 4000
        }
        return position >= 4000
    }

    override fun getNextTrack(): MediaItem? = nextTrack

    override fun getCurrentTrack(): MediaItem? = currentTrack

    override fun getCurrentPlaybackPosition(): Long? = currentPlaybackPosition

    override fun getDuration(): Long? = duration

}
