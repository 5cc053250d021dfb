/*
 * A live channel stream that is both a ContentDto and a player MediaItem. The schedule is fixed at
 * construction, while the on-air fields are mutable state that applyCurrentSchedule rewrites.
 * mediaSubTitle and mediaArtwork read that state, so their values change after each call. Equality
 * and hashing use contentId only, so instances with different uuid values still compare equal.
 * copyNewUuid is not overridden and stays null.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import app.time2.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.UUID

/**
 * A live TV stream of a channel with its [schedule].
 *
 * [applyCurrentSchedule] sets the program on air now ([directLabel], [directImages], [startDate],
 * [endDate]); callers call it again when the program ends ([getRemainingMillis]). The stream's
 * extensions in app.summary.color (VideoStreamAds.kt) do the same.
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
    /**
     * A body var, so copy() resets it to false.
     */
    override var isHiddenForRecentlyPlayed: Boolean = false

    /** Title of the program on air, or null when none is. */
    var directLabel: String? = null

    /** Images of the program on air, or null when none is. */
    var directImages: List<RatioImageDto>? = null

    var startDate: Date? = null

    /**
     * Rewritten by each applyCurrentSchedule call; getRemainingMillis and isOnAir both read it.
     */
    var endDate: Date? = null

    /**
     * Picks the schedule entry on air at [now] and exposes it; clears the fields when none is.
     */
    fun applyCurrentSchedule(now: Date = Date()) {
        // Takes the first entry in list order whose window contains now, so when entries overlap
        // the earlier one wins.
        val current = schedule?.firstOrNull { DateUtils.isBetween(now, it.dateStart, it.dateEnd) }
        // Prefers the series title and falls back to the episode title. All four fields become
        // null together when nothing is on air.
        directLabel = current?.let { it.serieTitle ?: it.episodeTitle }
        directImages = current?.seriesImage
        startDate = current?.dateStart
        endDate = current?.dateEnd
    }

    /** True when a schedule entry starts right where the current program ends, so another follows. */
    fun isOnAir(): Boolean = schedule?.any { endDate == it.dateStart } ?: false

    /** Milliseconds until the current program ends (two minutes when unknown), never negative. */
    fun getRemainingMillis(): Long =
        (DateUtils.timeUntil(endDate) ?: TimeUnit.MINUTES.toMillis(2)).coerceAtLeast(0L)

    override val duration: Long?
        get() = null
    override val streamable: Boolean
        get() = true
    override val subTypology: String?
        get() = null
    /**
     * The channel's label, or "" when it has none.
     */
    override val mediaTitle: String
        get() = title
    override val mediaSubTitle: String?
        get() = directLabel
    /**
     * For example, with no program on air and no showcase images, the artwork falls back to the
     * shared mainImages.
     */
    override val mediaArtwork: List<RatioImageDto>?
        get() = directImages ?: showCaseImages ?: mainImages
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.VIDEO
    override val contextId: String?
        get() = null
    override val isPlayerNotificationSupported: Boolean
        get() = false

    /**
     * Live streams are never stored with the saved queue, overriding MediaItem's default of true.
     */
    override fun canBePersisted(): Boolean = false

    /** Identity is the content id, like the other playable DTOs. */
    override fun equals(other: Any?): Boolean = other is VideoStreamDto && contentId == other.contentId

    /**
     * Matches equals, so a stream rebuilt with a new uuid maps to the same key.
     */
    override fun hashCode(): Int = contentId.hashCode()
}
