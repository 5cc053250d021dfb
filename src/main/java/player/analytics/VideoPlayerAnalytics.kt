/*
 * Turns video player callbacks into TRACK analytics events on top of BasePlayerAnalytics. Each
 * event method builds a string map of properties and adds the video item's own analytics
 * properties last, so they win on equal keys. It then hands the map to sendEvent. Positions arrive
 * in milliseconds and are sent as whole seconds, and the percent and progress settings are
 * overridden here for the base class.
 */
package player.analytics

import tracking.AnalyticsEventService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.media.analytics.SourceTypeInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.progression.ProgressionService

class VideoPlayerAnalytics(
    analyticsEventService: AnalyticsEventService,
    progressionService: ProgressionService,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BasePlayerAnalytics(
    analyticsEventService,
    progressionService,
    dispatcher
) {

    private val analyticsEventService = analyticsEventService
    /**
     * This is never reassigned in this class, so familyType always reports TVAPLUS.
     */
    private var currentFamilyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Both the percent cap and the progression threshold are 95, and progress is reported every
     * 15,000 ms, that is, every 15 seconds.
     */
    override val percentMax: Int = PERCENT_MAX
    override val progressionThreshold = PERCENT_THRESHOLD
    override val progressionInterval = PROGRESS_INTERVAL_MILLIS

    /**
     * The source type comes from the given dto only, so when it is null the default data is used
     * but sourceType stays null.
     */
    override fun createSourceInfo(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo {
        // Falls back to the default analytics data when none is given.
        return AnalyticsPlayerTrackingSourceInfo(
            analyticsDto ?: defaultAnalyticsDto,
            sourceType = analyticsDto?.sourceType
        )
    }

    override fun getTrackingProperties(): Map<String, String> =
        analyticsEventService.getSourceProperties(sourceInfo.analyticsDto)

    /**
     * A blank context id is sent as null rather than as an empty value, and both fields are null
     * when no track is current.
     */
    override fun getSourceTypeInfo(): SourceTypeInfo =
        SourceTypeInfo(
            contextMediaId = currentTrack?.contextId?.takeIf { it.isNotBlank() },
            contextMediaType = currentTrack?.contextMediaType
        )

    override val familyType: FamilyTypeEnum
        get() = currentFamilyType

    /**
     * Converts the item's analyticsProperties to strings. A null item or any non-video item throws
     * IllegalStateException through error, so every event method that calls this fails instead of
     * sending when the item it checks is not video.
     */
    private fun getTrackProperties(mediaTrackDto: MediaItem?): Map<String, String> {
        return when (mediaTrackDto) {
            is VideoDto ->
                AnalyticsTracker.toStringMap(mediaTrackDto.analyticsProperties)
            is VideoStreamDto ->
                AnalyticsTracker.toStringMap(mediaTrackDto.analyticsProperties)
            else ->
                error("VideoPlayerAnalytics not supported mediaDto of type: $mediaTrackDto")
        }
    }

    override fun sendPercentPlayed(
        mediaTrackDto: MediaItem?,
        currentPosition: Long,
        currentPercentage: Int?
    ) {
        val playerTrackingProperties = buildMap {
            // Integer division drops the milliseconds, so 61,500 ms becomes "61".
            put(TrackingProperties.PLAYER_TIME_KEY.value, (currentPosition / 1000).toString())
            currentPercentage?.let { percentage ->
                put(TrackingProperties.PERCENTAGE_KEY.value, percentage.toString())
            }
            (mediaTrackDto as? ContentDto)?.licenser?.let { licenser ->
                put(TrackingProperties.LICENSER.value, licenser)
            }
            // Uses currentTrack, not the mediaTrackDto argument, so the licenser above and the
            // track properties come from different items if the two differ.
            putAll(getTrackProperties(currentTrack))
        }
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PERCENT_PLAYED.value,
            playerTrackingProperties
        )
    }

    override fun send30sPlayed(mediaTrackDto: MediaItem?, currentPosition: Long) {
        // don't send event
    }

    override fun onTrackCanceled(mediaTrackDto: MediaItem, currentPosition: Long?) {
        val playerTrackingProperties = buildMap {
            // A null position leaves the time key out entirely instead of sending zero.
            currentPosition?.let {
                put(TrackingProperties.PLAYER_TIME_KEY.value, (it / 1000).toString())
            }
            putAll(getTrackProperties(currentTrack))
        }
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_CANCELED.value,
            playerTrackingProperties
        )
    }

    override fun reportPlay(mediaTrackDto: MediaItem?) {
        val playerTrackingProperties = buildMap {
            (mediaTrackDto as? ContentDto)?.licenser?.let { licenser ->
                put(TrackingProperties.LICENSER.value, licenser)
            }
            putAll(getTrackProperties(currentTrack))
        }
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PLAYING.value,
            playerTrackingProperties
        )
    }

    /**
     * Unlike the pause, skip and cancel events, the track properties here come from the argument,
     * so a null or non-video argument throws even while a video track is current.
     */
    override fun onTrackEnding(mediaTrackDto: MediaItem?, currentPosition: Long) {
        val playerTrackingProperties = buildMap {
            put(TrackingProperties.PLAYER_TIME_KEY.value, (currentPosition / 1000).toString())
            (mediaTrackDto as? ContentDto)?.licenser?.let { licenser ->
                put(TrackingProperties.LICENSER.value, licenser)
            }
            putAll(getTrackProperties(mediaTrackDto))
        }
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_ENDING.value,
            playerTrackingProperties
        )
    }

    override fun reportPause(currentPosition: Long?) {
        val playerTrackingProperties = buildMap {
            currentPosition?.let {
                put(TrackingProperties.PLAYER_TIME_KEY.value, (it / 1000).toString())
            }
            putAll(getTrackProperties(currentTrack))
        }

        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_NEXT.value,
            playerTrackingProperties
        )
    }

    /**
     * Built the same way as reportPause, differing only in the event type sent.
     */
    override fun reportSkip(currentPosition: Long?) {
        val playerTrackingProperties = buildMap {
            currentPosition?.let {
                put(TrackingProperties.PLAYER_TIME_KEY.value, (it / 1000).toString())
            }
            putAll(getTrackProperties(currentTrack))
        }
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_PREVIOUS.value,
            playerTrackingProperties
        )
    }

    /**
     * Sends only the argument's video properties, with no position or licenser.
     */
    override fun onCastingStart(mediaTrackDto: MediaItem?) {
        val playerTrackingProperties = buildMap {
            putAll(getTrackProperties(mediaTrackDto))
        }
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_CASTING_START.value,
            playerTrackingProperties
        )
    }

    override fun onCastingEnd(mediaTrackDto: MediaItem?) {
        // Sends the casting-end event with no properties, so the argument is never checked and a
        // null item does not throw.
        val playerTrackingProperties = emptyMap<String, String>()
        sendEvent(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_CASTING_END.value,
            playerTrackingProperties
        )
    }

    companion object {
        private const val PERCENT_MAX = 95
    }
}

/**
 * These are file-private, so only code in this file can use them.
 */
private const val PERCENT_THRESHOLD = 95f
private const val PROGRESS_INTERVAL_MILLIS = 15_000L
