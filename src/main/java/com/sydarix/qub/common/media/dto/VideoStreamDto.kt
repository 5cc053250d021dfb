package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import java.util.Date
import java.util.UUID

/**
 * A live TV stream of a channel with its [schedule].
 *
 * [applyCurrentSchedule] sets the program on air now ([directLabel], [directImages], [startDate],
 * [endDate]); callers call it again when the program ends ([getRemainingMillis]).
 */
@Keep
data class VideoStreamDto(
    val channelSource: String? = null,
    val showCaseImages: List<RatioImageDto>? = null,
    val schedule: List<ChannelScheduleContentDto>? = null,
    val referenceId: String? = null,
    val channelWhiteLogo: RatioImageDto? = null,
    override val licenser: String? = null,
    val showTitle: String? = null,
    val channelName: String? = null,
    val channelLogoUrl: String? = null,
    val vamContext: Map<String, String> = emptyMap(),
    val daiAssetKey: String? = null,
    val shouldShowAds: Boolean = false,
    val genre: String? = null,
    override var uuid: String = UUID.randomUUID().toString(),
    override val typology: TypologyEnum = TypologyEnum.VIDEO_STREAM
) : ContentDto(), MediaItem {
    override var parentAlias: String? = null
    override var isHiddenForRecentlyPlayed: Boolean = false

    /** Title of the program on air, or null when none is. */
    var directLabel: String? = null
        private set

    /** Images of the program on air, or null when none is. */
    var directImages: List<RatioImageDto>? = null
        private set

    var startDate: Date? = null
        private set

    var endDate: Date? = null
        private set

    /**
     * Picks the schedule entry on air at [now] and exposes it; clears the fields when none is.
     */
    fun applyCurrentSchedule(now: Date = Date()) {
        val current = schedule?.firstOrNull { !now.before(it.dateStart) && now.before(it.dateEnd) }
        directLabel = current?.let { it.serieTitle ?: it.episodeTitle }
        directImages = current?.seriesImage
        startDate = current?.dateStart
        endDate = current?.dateEnd
    }

    /** True when a program is on air (set by [applyCurrentSchedule]) and not over yet. */
    fun isOnAir(now: Date = Date()): Boolean {
        val start = startDate ?: return false
        val end = endDate ?: return false
        return !now.before(start) && now.before(end)
    }

    /** Milliseconds until the current program ends; 0 when none is on air. */
    fun getRemainingMillis(now: Date = Date()): Long =
        endDate?.let { (it.time - now.time).coerceAtLeast(0L) } ?: 0L

    override val duration: Long?
        get() = null
    override val streamable: Boolean
        get() = true
    override val subTypology: String?
        get() = null
    override val mediaTitle: String
        get() = title
    override val mediaSubTitle: String?
        get() = directLabel
    override val mediaArtwork: List<RatioImageDto>?
        get() = directImages ?: showCaseImages ?: mainImages
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.VIDEO
    override val contextId: String?
        get() = null
    override val isPlayerNotificationSupported: Boolean
        get() = false

    override fun canBePersisted(): Boolean = false

    /** Identity is the content id, like the other playable DTOs. */
    override fun equals(other: Any?): Boolean = other is VideoStreamDto && contentId == other.contentId

    override fun hashCode(): Int = contentId.hashCode()
}
