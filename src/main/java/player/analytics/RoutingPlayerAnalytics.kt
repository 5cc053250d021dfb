/*
 * Forwards each player analytics call to either an audio or a video PlayerAnalytics. The choice
 * depends on the runtime type of the last item passed to setCurrentMediaTrack, not on the item
 * passed to each call. Until a track of one of the four audio or video item types is set, the
 * per-track calls are dropped silently. onAnalyticsUpdated is the only call that reaches both
 * delegates, and onSourceTypeChanged always goes to the audio one, whatever track is set.
 */
package player.analytics

import tracking.PlayerAnalytics
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

internal class RoutingPlayerAnalytics(
    private val audioPlayerAnalytics: PlayerAnalytics,
    private val videoPlayerAnalytics: PlayerAnalytics
) : PlayerAnalytics {

    /**
     * Decides where per-track calls go and is written only by setCurrentMediaTrack, so it must be
     * set before load, play or progress calls are routed.
     */
    private var currentMediaTrack: MediaItem? = null

    /**
     * Returns null for a null track or any other MediaItem subtype, which turns the caller into a
     * no-op. For example, a current VideoStreamDto selects the video delegate even when a later
     * call passes an audio item.
     */
    private fun selectPlayerAnalytics(): PlayerAnalytics? {
        // Reads the field once so that the type checks below all test the same value.
        val currentMediaTrack = currentMediaTrack
        return when (currentMediaTrack) {
            is AudioDto, is AudioStreamDto -> audioPlayerAnalytics
            is VideoDto, is VideoStreamDto -> videoPlayerAnalytics
            else -> null
        }
    }

    override fun reportLoad(mediaTrackDto: MediaItem) {
        selectPlayerAnalytics()?.reportLoad(mediaTrackDto)
    }

    override fun onTrackCanceled(mediaTrackDto: MediaItem, currentPosition: Long?) {
        selectPlayerAnalytics()?.onTrackCanceled(mediaTrackDto, currentPosition)
    }

    override fun onAnalyticsUpdated(analyticsDto: AnalyticsDto?) {
        audioPlayerAnalytics.onAnalyticsUpdated(analyticsDto)
        videoPlayerAnalytics.onAnalyticsUpdated(analyticsDto)
    }

    override fun onSourceTypeChanged(analyticsDto: AnalyticsDto?, sourceTypeMedia: MediaTypeEnum) {
        // only pass the analyticsDto to the audioPlayerAnalytics, but not to videoPlayerAnalytics
        audioPlayerAnalytics.onSourceTypeChanged(analyticsDto, sourceTypeMedia)
    }

    override fun reportPlay(mediaTrackDto: MediaItem?) {
        selectPlayerAnalytics()?.reportPlay(mediaTrackDto)
    }

    override fun onTrackEnding(mediaTrackDto: MediaItem?, currentPosition: Long) {
        selectPlayerAnalytics()?.onTrackEnding(mediaTrackDto, currentPosition)
    }

    override fun reportPause(currentPosition: Long?) {
        selectPlayerAnalytics()?.reportPause(currentPosition)
    }

    override fun onTrackProgress(mediaTrackDto: MediaItem, position: Long, duration: Long) {
        selectPlayerAnalytics()?.onTrackProgress(mediaTrackDto, position, duration)
    }

    override fun onProgress(mediaTrackDto: MediaItem, progressMillis: Long, percent: Int, durationMillis: Long, positionMillis: Long) {
        selectPlayerAnalytics()?.onProgress(mediaTrackDto, progressMillis, percent, durationMillis, positionMillis)
    }

    override fun onTrackBuffering(
        mediaTrackDto: MediaItem,
        position: Long,
        percent: Int,
        bufferedPosition: Long,
        duration: Long
    ) {
        selectPlayerAnalytics()?.onTrackBuffering(
            mediaTrackDto,
            position,
            percent,
            bufferedPosition,
            duration
        )
    }

    override fun reportSkip(currentPosition: Long?) {
        selectPlayerAnalytics()?.reportSkip(currentPosition)
    }

    override fun onCastingStart(mediaTrackDto: MediaItem?) {
        selectPlayerAnalytics()?.onCastingStart(mediaTrackDto)
    }

    override fun onCastingEnd(mediaTrackDto: MediaItem?) {
        selectPlayerAnalytics()?.onCastingEnd(mediaTrackDto)
    }

    /**
     * Stores the track before selecting, so the delegate that matches the new track receives it,
     * while the other delegate is not told about the change.
     */
    override fun setCurrentMediaTrack(mediaTrackDto: MediaItem?) {
        this.currentMediaTrack = mediaTrackDto
        selectPlayerAnalytics()?.setCurrentMediaTrack(mediaTrackDto)
    }

    /**
     * Resets only the delegate chosen by the current track and leaves currentMediaTrack set, so
     * later calls keep the same routing.
     */
    override fun reset() {
        selectPlayerAnalytics()?.reset()
    }
}
