/*
 * reportLoad, onProgress and onTrackBuffering have empty default bodies, so an implementation
 * overrides them only if it tracks them; every other callback is abstract and must be implemented.
 */
package tracking

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Player events for analytics. The queue player ([app.content2.MediaQueuePlayer]) reports load,
 * play, pause (before it moves to the next track) and skip (back to the previous track); the
 * local audio player reports the position when a track ends; the shared player state
 * ([app.player7.PlayerSharedViewModel]) reports the playing track's position. [player.analytics.RoutingPlayerAnalytics]
 * forwards each event to the audio or the video implementation.
 */
interface PlayerAnalytics {

    /** A track was loaded into the player. Implementations that don't track loads ignore it. */
    fun reportLoad(mediaTrackDto: MediaItem) {}

    /**
     * The track is required, but the position may be null when it is unknown.
     */
    fun onTrackCanceled(mediaTrackDto: MediaItem, currentPosition: Long?)

    fun onAnalyticsUpdated(analyticsDto: AnalyticsDto?)

    fun onSourceTypeChanged(analyticsDto: AnalyticsDto?, sourceTypeMedia: MediaTypeEnum)

    /** Playback of [mediaTrackDto] started. */
    fun reportPlay(mediaTrackDto: MediaItem?)

    fun onTrackEnding(mediaTrackDto: MediaItem?, currentPosition: Long)

    /** Playback stops at [currentPosition] to move on to the next track. */
    fun reportPause(currentPosition: Long?)

    /**
     * Abstract, unlike onProgress, so every implementation has to handle it.
     */
    fun onTrackProgress(mediaTrackDto: MediaItem, position: Long, duration: Long)

    /** The playing track's position, reported while it plays; implementations send their milestones and progression from it. */
    fun onProgress(mediaTrackDto: MediaItem, progressMillis: Long, percent: Int, durationMillis: Long, positionMillis: Long) {}

    /** Buffering progress. Implementations that don't track buffering ignore it. */
    fun onTrackBuffering(
        mediaTrackDto: MediaItem,
        position: Long,
        percent: Int,
        bufferedPosition: Long,
        duration: Long
    ) {}

    /** Playback leaves the current track at [currentPosition] for the previous one. */
    fun reportSkip(currentPosition: Long?)

    /**
     * PlayerRouter calls this with its current item when a cast session starts, after stopping the
     * local player and before loading the item on the cast player.
     */
    fun onCastingStart(mediaTrackDto: MediaItem?)

    /**
     * PlayerRouter calls this when the session ends, before loading the item on the local player.
     */
    fun onCastingEnd(mediaTrackDto: MediaItem?)

    /**
     * Nullable, so the current track can be cleared.
     */
    fun setCurrentMediaTrack(mediaTrackDto: MediaItem?)

    fun reset()
}
