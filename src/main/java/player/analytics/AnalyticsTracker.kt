/*
 * Turns app and player events into calls on the injected AnalyticsService. Screen handlers build a
 * property map, usually the content's own analyticsProperties, and go through trackScreen as
 * SCREEN events. Action and player handlers call the public track with ACTION or TRACK directly.
 * Every sending path ends in track, which turns enum keys and names into their string values and
 * null or empty values into "NULL" before send passes them on. The two source-property getters
 * return maps to their callers and send nothing.
 */
package player.analytics

import tracking.AnalyticsEventService
import tracking.AnalyticsService
import app.media.mapping.toTrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.util.Locale

class AnalyticsTracker(private val analyticsService: AnalyticsService) : AnalyticsEventService {
    companion object {
        // Keys become their string values; null or empty values are sent as "NULL".
        fun toStringMap(map: Map<TrackingProperties, String?>): Map<String, String> =
            map
                .mapKeys { it.key.value }
                .mapValues {
                    it.value
                        ?.takeIf { value ->
                            value.isNotEmpty()
                        } ?: "NULL"
                }
    }

    /**
     * Each DTO passed here (feed, video, channel, stream, show, parent) is taken as a ContentDto,
     * so its analyticsProperties become the screen event's properties.
     */
    private fun track(
        type: TrackingEventType,
        contentDto: ContentDto,
    ) {
        trackScreen(type, propertiesOf(contentDto))
    }

    /**
     * A null DTO or null properties give an empty map, so the screen event is still sent, just
     * with no properties.
     */
    private fun propertiesOf(contentDto: ContentDto?): Map<TrackingProperties, String?> = contentDto?.analyticsProperties?.toMutableMap() ?: mutableMapOf()

    private fun trackScreen(
        type: TrackingEventType,
        map: Map<TrackingProperties, String?>,
    ) {
        track(EventType.SCREEN, type, map)
    }

    /**
     * All sending paths meet here, so the string conversion in toStringMap applies to every event
     * this class sends.
     */
    fun track(
        type: EventType,
        name: TrackingEventType,
        properties: Map<TrackingProperties, String?>,
    ) {
        send(type, name.value, toStringMap(properties))
    }

    /**
     * The map is passed on as is. A null map reaches the service unchanged, while track always
     * supplies a non-null one.
     */
    override fun send(
        type: EventType,
        name: String,
        map: Map<String, String>?,
    ) {
        analyticsService.trackEvent(type, name, map)
    }

    override fun onAddToFavorite(contentDto: ContentDto) {
        val properties = contentDto.analyticsProperties

        // An empty property map sends no favorite event at all. onDownload, by contrast, sends
        // even when empty.
        if (properties.isNotEmpty()) {
            track(
                EventType.ACTION,
                TrackingEventType.ADD_TO_FAVORITE,
                properties,
            )
        }
    }

    /**
     * The source type is uppercased with the Canadian French locale and nulls become "NULL". For
     * example, sourceType "content" and a null id give SOURCE_TYPE "CONTENT" and SOURCE_CONTENT_ID
     * "NULL".
     */
    override fun getSourceProperties(analyticsDto: AnalyticsDto): Map<String, String> =
        toStringMap(
            hashMapOf(
                Pair(TrackingProperties.SOURCE_TYPE, analyticsDto.sourceType?.uppercase(Locale.CANADA_FRENCH)),
                Pair(TrackingProperties.SOURCE_CONTENT_ID, analyticsDto.sourceContentId),
            ),
        )

    override fun onFullscreenToggled(fullscreen: Boolean) {
        track(
            EventType.TRACK,
            TrackingEventType.TRACK_PLAYER_TOGGLE_FULLSCREEN,
            hashMapOf(Pair(TrackingProperties.FULLSCREEN, fullscreen.toString())),
        )
    }

    override fun onAdEnded() {
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_ENDED, emptyMap())
    }

    override fun onLogin() {
        trackScreen(TrackingEventType.LOGIN, emptyMap())
    }

    override fun onFamilyHome(
        familyType: FamilyTypeEnum,
        contentDto: ContentDto?,
    ) {
        // Only RADIO and TVAPLUS produce a screen event; any other family is dropped without a
        // call.
        val type: TrackingEventType? =
            when (familyType) {
                FamilyTypeEnum.RADIO -> TrackingEventType.RADIO_HOME
                FamilyTypeEnum.TVAPLUS -> TrackingEventType.TV_HOME
                else -> null
            }

        type?.let {
            trackScreen(type, propertiesOf(contentDto))
        }
    }

    override fun onPlayerPlaying(
        videoStreamDto: VideoStreamDto,
        scheduledContentDto: ChannelScheduleContentDto?,
        analyticsDto: AnalyticsDto,
    ) {
        // Starts from a copy of the stream's own properties. The schedule and source values below
        // overwrite any matching keys from the stream.
        val properties: MutableMap<TrackingProperties, String?> = videoStreamDto.analyticsProperties.toMutableMap()
        // With no scheduled content, each of these episode fields is null and goes out as "NULL".
        properties[TrackingProperties.EPISODE_NUMBER] = scheduledContentDto?.episodeNumber
        properties[TrackingProperties.EPISODE_NAME] = scheduledContentDto?.episodeTitle
        // Genres are joined with ", ", so ["Drama", "News"] becomes "Drama, News". The "" fallback
        // also ends up as "NULL" after toStringMap.
        properties[TrackingProperties.GENRE] = scheduledContentDto?.genres?.joinToString() ?: ""
        properties[TrackingProperties.SEASON_NUMBER] = scheduledContentDto?.seasonNumber
        // Falls back to the episode title when there is no series title.
        properties[TrackingProperties.SHOW_NAME] = scheduledContentDto?.serieTitle ?: scheduledContentDto?.episodeTitle
        properties[TrackingProperties.SOURCE_TYPE] = analyticsDto.sourceType?.uppercase(Locale.CANADA_FRENCH)
        properties[TrackingProperties.SOURCE_CONTENT_ID] = analyticsDto.sourceContentId
        properties[TrackingProperties.EPISODE_NUMBER] = scheduledContentDto?.episodeNumber

        // LICENSER is only written when the stream has one, so any LICENSER already in the
        // stream's properties is otherwise kept.
        videoStreamDto.licenser?.let {
            properties[TrackingProperties.LICENSER] = it
        }
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PLAYING, properties)
    }

    override fun onFamilySchedule(familyType: FamilyTypeEnum) {
        val type: TrackingEventType? =
            when (familyType) {
                FamilyTypeEnum.RADIO -> TrackingEventType.RADIO_SCHEDULE
                FamilyTypeEnum.TVAPLUS -> TrackingEventType.TV_SCHEDULE
                else -> null
            }

        type?.let {
            // The slug is fixed and does not depend on the family type.
            trackScreen(type, hashMapOf(Pair(TrackingProperties.SLUG, "/grille-horaire")))
        }
    }

    override fun onFeed(feedDto: FeedDto) {
        track(TrackingEventType.FEED, feedDto)
    }

    override fun onReplay() {
        trackScreen(TrackingEventType.REPLAY, hashMapOf(Pair(TrackingProperties.SLUG, "/en-rattrapage")))
    }

    override fun onVideo(dto: VideoDto) {
        // The event name comes from the video's sub-typology, while the properties come from the
        // video itself.
        track(
            dto.subTypologyEnum.toTrackingEventType(),
            dto,
        )
    }

    override fun onSearch() {
        track(EventType.ACTION, TrackingEventType.SEARCH, emptyMap())
    }

    override fun onTvChannel(dto: ChannelDetailsDto) {
        track(TrackingEventType.TV_CHANNEL, dto)
    }

    /**
     * Unlike getSourceProperties, the source type is compared and stored without uppercasing. The
     * map also skips toStringMap, so a null source type is stored as "" and not as "NULL".
     */
    override fun getSourceTrackingProperties(
        analyticsDto: AnalyticsDto,
        trackingSourceTypeProperty: String,
    ): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        val sourceType =
            if (analyticsDto.sourceType == TrackingSourceType.SOURCE_TYPE_UNKNOWN.value) {
                TrackingSourceType.SOURCE_TYPE_QUEUE_LIST.value
            } else {
                analyticsDto.sourceType
            }
        properties[TrackingProperties.SOURCE_TYPE.value] = sourceType.orEmpty()
        // The content id goes under the caller-chosen key only for content sources with a non-null
        // id. For example, a content source with id "42" adds trackingSourceTypeProperty → "42".
        if (sourceType == TrackingSourceType.SOURCE_TYPE_CONTENT.value) {
            analyticsDto.sourceContentId?.let {
                properties[trackingSourceTypeProperty] = it
            }
        }

        return properties
    }

    override fun onLiveTv(dto: VideoStreamDto) {
        track(TrackingEventType.LIVE_TV, dto)
    }

    override fun onFollowSource(contentDto: ContentDto) {
        track(
            EventType.ACTION,
            TrackingEventType.FOLLOW_THE_SOURCE,
            mapOf(
                Pair(TrackingProperties.SLUG, contentDto.slug),
                Pair(TrackingProperties.SOURCE_FOLLOWED, contentDto.label),
            ),
        )
    }

    override fun onContentSection(
        requestType: String?,
        contentDto: ContentDto,
    ) {
        val trackingType: TrackingEventType? =
            when {
                requestType == "EMISSIONS" -> TrackingEventType.ON_DEMAND_EVENT
                requestType == "FILMS" -> TrackingEventType.TV_MOVIES
                requestType == "CONCOURS" -> TrackingEventType.CONTEST
                contentDto.owner?.value == "TVAPLUS" -> TrackingEventType.TV_HOME
                else -> null
            }

        trackingType?.let {
            track(trackingType, contentDto)
        }
    }

    override fun onRemoveFavorite(contentDto: ContentDto) {
        val properties = contentDto.analyticsProperties

        // Same rule as onAddToFavorite: an empty property map means no event.
        if (properties.isNotEmpty()) {
            track(
                EventType.ACTION,
                TrackingEventType.REMOVE_FROM_FAVORITE,
                properties,
            )
        }
    }

    override fun onPauseAdClicked() {
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PAUSE_AD_CLICKED, emptyMap())
    }

    override fun onAdClicked() {
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_CLICKED, emptyMap())
    }

    override fun onRadioShow(dto: TelraFenDto) {
        track(TrackingEventType.RADIO_SHOW, dto)
    }

    override fun onAdStarted() {
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_STARTED, emptyMap())
    }

    override fun onVideoParent(dto: VideoParentDto) {
        track(
            dto.subTypology.toTrackingEventType(),
            dto,
        )
    }

    override fun onDownload(contentDto: ContentDto) {
        // Uses propertiesOf, so the event is sent even when the content has no properties.
        track(
            EventType.TRACK,
            TrackingEventType.DOWNLOAD_CONTENT,
            propertiesOf(contentDto),
        )
    }

    override fun startVideoTracking() {
        // Uses the same event name as onPlayerPlaying but sends no stream or schedule properties.
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PLAYING, emptyMap())
    }

    override fun stopVideoTracking() {
        track(EventType.TRACK, TrackingEventType.TRACK_PLAYER_ENDING, emptyMap())
    }
}
