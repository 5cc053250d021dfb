/*
 * Supplies podcast payloads for the base player analytics: each event map starts from the
 * analytics properties of a ContentDto item, adds the position in whole seconds when one is given,
 * and goes through sendEvent, which adds source tracking properties read from sourceInfo. Play,
 * 30-second and percent events are skipped while the cast manager reports a connection; cancel,
 * ending, pause, skip and casting events are sent either way. createSourceInfo decides which
 * source dto those properties come from, and setCurrentMediaTrack keeps familyType in step with
 * the track, which the base class reads when building progression contexts.
 */
package player.analytics

import app.cast.CastManager
import tracking.AnalyticsEventService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.progression.ProgressionService

class PodcastPlayerAnalytics(
    private val analyticsEventService: AnalyticsEventService,
    private val castService: CastManager,
    progressionService: ProgressionService,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BasePlayerAnalytics(analyticsEventService = analyticsEventService, progressionService = progressionService, dispatcher = dispatcher) {

    private var mediaType: MediaTypeEnum = MediaTypeEnum.PODCAST_EPISODE

    /**
     * Used as the source dto when createSourceInfo is given null.
     */
    private val queueListAnalyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_QUEUE_LIST.value)

    /**
     * A null or non-ContentDto item yields an empty map; every call returns a new mutable map so
     * callers can add keys to it.
     */
    private fun trackingPropertiesOf(mediaTrackDto: MediaItem?) =
        (mediaTrackDto as? ContentDto)?.analyticsProperties
            ?.let { AnalyticsTracker.toStringMap(it) }
            ?.toMutableMap()
            ?: mutableMapOf()

    /**
     * A var so updateFamilyType can change it; it starts as RADIO.
     */
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.RADIO
    /**
     * Progression counts as completed from 90 percent, is reported in windows every 15 s, and the
     * last percent milestone is 100.
     */
    override val progressionThreshold = 90f
    override val progressionInterval = 15000L
    override val percentMax = 100

    private fun updateFamilyType(mediaTrackDto: MediaItem?) {
        // Only AUDIO assigns a value; other typologies and a null item keep the previous family
        // type.
        when (mediaTrackDto?.typology) {
            TypologyEnum.AUDIO -> {
                familyType = FamilyTypeEnum.RADIO
            }
            else -> {

            }
        }
    }

    override fun sendPercentPlayed(
        mediaTrackDto: MediaItem?,
        currentPosition: Long,
        currentPercentage: Int?
    ) {
        val map = trackingPropertiesOf(mediaTrackDto)
        // Milliseconds become whole seconds by truncation: 45999 ms is sent as "45".
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1000).toString()
        currentPercentage?.let {
            map[TrackingProperties.PERCENTAGE_KEY.value] = it.toString()
        }
        // Percent events are dropped while casting is connected.
        if (castService.isConnected().not()) {
            sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_PERCENT_PLAYED.value, map)
        }
    }

    override fun send30sPlayed(mediaTrackDto: MediaItem?, currentPosition: Long) {
        val map = trackingPropertiesOf(mediaTrackDto)
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1000).toString()
        if (castService.isConnected().not()) {
            sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_30S_PLAYED.value, map)
        }
    }

    /**
     * A content source is rebuilt with only its sourceType and sourceContentId; any other source
     * keeps the given dto, or the queue-list dto when null, and is labelled as a podcast episode.
     */
    override fun createSourceInfo(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo =
        when (analyticsDto?.sourceType) {
            TrackingSourceType.SOURCE_TYPE_CONTENT.value -> AnalyticsPlayerTrackingSourceInfo(
                analyticsDto = AnalyticsDto(
                    sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    sourceContentId = analyticsDto.sourceContentId
                ),
                sourceTypeProperty = TrackingProperties.SOURCE_CONTENT_ID.value,
                sourceType = analyticsDto.sourceType
            )
            else -> AnalyticsPlayerTrackingSourceInfo(
                analyticsDto = analyticsDto ?: queueListAnalyticsDto,
                sourceTypeProperty = TrackingProperties.SOURCE_CONTENT_ID.value,
                sourceType = MediaTypeEnum.PODCAST_EPISODE.value
            )
        }

    /**
     * Sent whether or not casting is connected; the time key is omitted when the position is null.
     */
    override fun onTrackCanceled(mediaTrackDto: MediaItem, currentPosition: Long?) {
        val map = trackingPropertiesOf(mediaTrackDto)
        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (it / 1000).toString()
        }
        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_CANCELED.value, map)
    }

    override fun onSourceTypeChanged(analyticsDto: AnalyticsDto?, sourceTypeMedia: MediaTypeEnum) {
        // Calls onAnalyticsUpdated directly and then records the media type the base version
        // ignores.
        super.onAnalyticsUpdated(analyticsDto)
        mediaType = sourceTypeMedia
    }

    override fun reportPlay(mediaTrackDto: MediaItem?) {
        val map = trackingPropertiesOf(mediaTrackDto)
        if (castService.isConnected().not()) {
            sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_PLAYING.value, map)
        }
    }

    override fun onTrackEnding(mediaTrackDto: MediaItem?, currentPosition: Long) {
        val map = trackingPropertiesOf(mediaTrackDto)
        map[TrackingProperties.TIME_KEY.value] = (currentPosition / 1000).toString()
        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_ENDING.value, map)
    }

    override fun reportPause(currentPosition: Long?) {
        // Takes no track argument, so the properties come from the track last passed to
        // setCurrentMediaTrack and are empty when none is set.
        val map = trackingPropertiesOf(getCurrentTrack())
        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (it / 1000).toString()
        }
        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_NEXT.value, map)
    }

    override fun reportSkip(currentPosition: Long?) {
        val map = trackingPropertiesOf(getCurrentTrack())
        currentPosition?.let {
            map[TrackingProperties.TIME_KEY.value] = (it / 1000).toString()
        }
        sendEvent(EventType.ACTION, TrackingEventType.TRACK_PLAYER_PREVIOUS.value, map)
    }

    override fun onCastingStart(mediaTrackDto: MediaItem?) {
        val map = trackingPropertiesOf(mediaTrackDto)
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CASTING_START.value, map)
    }

    override fun onCastingEnd(mediaTrackDto: MediaItem?) {
        // Carries no item properties; sendEvent still adds the source tracking properties.
        sendEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CASTING_END.value, emptyMap())
    }

    override fun setCurrentMediaTrack(mediaTrackDto: MediaItem?) {
        // The base call stores the track before familyType is updated from it.
        super.setCurrentMediaTrack(mediaTrackDto)
        updateFamilyType(mediaTrackDto)
    }
    /**
     * Read at send time, so every event reflects the sourceInfo from the latest
     * onAnalyticsUpdated.
     */
    override fun getTrackingProperties() = analyticsEventService.getSourceTrackingProperties(
        sourceInfo.analyticsDto,
        sourceInfo.sourceTypeProperty
    )
}
