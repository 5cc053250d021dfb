/*
 * Models a playable video item that round-trips through an untyped map, feeds analytics, and
 * serves as a MediaItem for playback. fromMap reads a map written by toMap and returns a fresh
 * instance rather than filling the receiver. Most MediaItem fields are derived from the optional
 * videoParentDto, with fallbacks when it is absent. Equality and hashing rest solely on contentId.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.util.putIfNotBlank
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import java.util.UUID

@Keep
data class VideoDto(
    val episodeNumber: String? = null,
    val seasonNumber: String? = null,
    val channel: String? = null,
    val obdeTro: String? = null,
    val videoParentDto: VideoParentDto? = null,
    val referenceId: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0,
    override val streamable: Boolean = true,
    val subTypologyEnum: VideoSubTypologyEnum = VideoSubTypologyEnum.UNKNOWN,
    var nextVideo: VideoDto? = null,
    val channelLogoUrl: String? = null,
    val vamContext: Map<String, String> = emptyMap(),
    val url: String? = null,
    val genre: String? = null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO,
    var isRecommendation: Boolean = false,
    val externalUrl: String? = null,
    val shouldShowAds: Boolean = false,
    val offlineEnabled: Boolean = false
) : ContentDto(), MediaItem {
    override var isHiddenForRecentlyPlayed: Boolean = false

    /**
     * Computed once from the enum constant's name at construction, so UNKNOWN gives "UNKNOWN".
     */
    override val subTypology: String = subTypologyEnum.name

    override var parentAlias: String? = ""

    /**
     * super.fromMap runs on the receiver first; its own return value is dropped, and the receiver
     * is then passed to withBase on the new instance.
     */
    override fun fromMap(map: Map<Any, Any?>): VideoDto {
        super.fromMap(map)

        val episodeNumber = map["episodeNumber"]?.toString()
        val channel = map["channel"]?.toString()
        val obdeTro = map["obdeTro"]?.toString()
        // A value of any other type, such as a nested map instead of a VideoParentDto object,
        // yields null rather than an exception.
        val videoParentDto = map["videoParentDto"] as? VideoParentDto
        val referenceId = map["referenceId"]?.toString() ?: ""
        val nextVideo = map["nextVideo"] as? VideoDto
        val channelLogoUrl = map["channelLogoUrl"]?.toString()
        // Only the Map type is checked here; the key and value types are erased and go unchecked
        // until entries are read.
        val vamContext = map["vamContext"] as? Map<String, String> ?: emptyMap()
        val url = map["url"]?.toString()
        // If no uuid is stored, each read of the same map produces a different random uuid.
        val uuid = map["uuid"]?.toString() ?: UUID.randomUUID().toString()
        // Only a boxed Long survives this cast; a stored Int such as 120 becomes null.
        val duration = map["duration"] as? Long
        val streamable = map["streamable"] as? Boolean ?: true
        // Unknown or missing names fall back to UNKNOWN
        val subTypologyEnum = try {
            // A missing key turns into the text "null", which matches no constant, throws, and so
            // ends up as UNKNOWN; matching is by exact constant name.
            enumValueOf<VideoSubTypologyEnum>(map["subTypology"].toString())
        } catch (e: IllegalArgumentException) {
            null
        } ?: VideoSubTypologyEnum.UNKNOWN
        val genre = map["genre"]?.toString()
        val externalUrl = map["externalUrl"]?.toString()
        val shouldShowAds: Boolean = map["shouldShowAds"] as? Boolean ?: false
        val offlineEnabled: Boolean = map["offlineEnabled"] as? Boolean ?: false

        // seasonNumber, typology and isRecommendation are fixed to null, VIDEO and false whatever
        // the map holds.
        return VideoDto(
            episodeNumber,
            null,
            channel,
            obdeTro,
            videoParentDto,
            referenceId,
            uuid,
            duration,
            streamable,
            subTypologyEnum,
            nextVideo,
            channelLogoUrl,
            vamContext,
            url,
            genre,
            TypologyEnum.VIDEO,
            false,
            externalUrl,
            shouldShowAds,
            offlineEnabled
        ).withBase(this) as VideoDto
    }

    /**
     * Explicitly picks MediaItem's implementation.
     */
    override fun canBePersisted(): Boolean = super<MediaItem>.canBePersisted()

    override fun getAnalyticsProperties(): Map<AnalyticsConstants.TrackingProperties, String?> {
        // Starts from the parent class's properties, then layers video-specific ones on top
        // through putIfNotBlank; the episode name comes from the inherited title.
        val analyticsProperties = super.getAnalyticsProperties().toMutableMap()
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.CHANNEL_NAME, channel)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.EPISODE_NAME, title)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.EPISODE_NUMBER, episodeNumber)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.SHOW_NAME, videoParentDto?.title)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.ACTIVATION_DATE, activationDate)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.SUB_TYPOLOGY, subTypology)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.GENRE, genre)
        analyticsProperties.putIfNotBlank(AnalyticsConstants.TrackingProperties.SEASON_NUMBER, seasonNumber)
        return analyticsProperties
    }

    /**
     * Both context values are null when there is no parent.
     */
    override val contextId: String?
        get() = videoParentDto?.pfuId

    override val contextMediaType: MediaTypeEnum?
        get() = videoParentDto?.mediaType

    override val copyNewUuid: MediaItem?
        get() = super<MediaItem>.copyNewUuid

    override val isPlayerNotificationSupported: Boolean
        get() = false

    /**
     * Treats a null duration as 0, so callers get a non-null Long.
     */
    val durationMillis: Long
        get() = duration ?: 0


    // MEDIA ITEM
    override val mediaArtwork: List<RatioImageDto>? get() = videoParentDto?.images

    override val mediaTitle: String
        get() = this.title

    override val mediaPerformer: String?
        get() {
            return super<MediaItem>.mediaPerformer
        }

    override val mediaPerformerId: String?
        get() = null

    override val mediaSubTitle: String?
        get() = videoParentDto?.title

    override val recommendationType: RecommendationTypeEnum
        get() = RecommendationTypeEnum.NEXT_VIDEO

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.EPISODE

    /**
     * Reuses the inherited id as the player identifier.
     */
    override val pfuId: String
        get() = id


    // END MEDIA ITEM

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["episodeNumber"] = episodeNumber
        map["channel"] = channel
        map["obdeTro"] = obdeTro
        map["videoParentDto"] = videoParentDto
        map["referenceId"] = referenceId
        map["nextVideo"] = nextVideo
        map["channelLogoUrl"] = channelLogoUrl
        map["vamContext"] = vamContext
        map["url"] = url
        map["uuid"] = uuid
        map["duration"] = duration
        map["streamable"] = streamable
        map["subTypology"] = subTypologyEnum.value
        map["genre"] = genre
        map["externalUrl"] = externalUrl
        map["shouldShowAds"] = shouldShowAds
        map["offlineEnabled"] = offlineEnabled
    }

    /**
     * Two videos with equal contentId are equal even if uuid or url differ, which affects set and
     * map lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VideoDto) {
            return false
        }

        return contentId == other.contentId
    }

    /**
     * Matches equals by hashing the same contentId.
     */
    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
