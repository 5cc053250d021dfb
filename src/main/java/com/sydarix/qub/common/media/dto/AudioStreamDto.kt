/*
 * A live radio stream that serves both as a ContentDto and as a MediaItem for the player. Player
 * fields are derived rather than stored: the title, the station as performer, the show on air as
 * subtitle and the main images as artwork. Duration, sub-typology and context id are null. Each
 * new instance draws a random uuid.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import java.util.UUID

/**
 * A live radio stream (station [stationName], stream [mount] of broadcaster [broadcasterKey])
 * with the [schedules] of its shows.
 */
@Keep
data class AudioStreamDto(
    val contentSector: String = "",
    val stationName: String = "",
    val broadcasterKey: String = "",
    val mount: String = "",
    val schedules: List<TelraFenRadioScheduleDto> = emptyList(),
    override var uuid: String = UUID.randomUUID().toString(),
    override val typology: TypologyEnum = TypologyEnum.AUDIO_STREAM
) : ContentDto(), MediaItem {
    override var parentAlias: String? = null
    override var isHiddenForRecentlyPlayed: Boolean = false

    /** Name of the show on air now, or null when the schedule has none. */
    val showName: String?
        get() {
            val now = System.currentTimeMillis()
            // Start is inclusive and end exclusive: for a show running from 1000 to 2000, now =
            // 2000 no longer matches. If shows overlap, the first listed one wins, and every read
            // works it out again from the clock.
            return schedules.firstOrNull { now >= it.startDate && now < it.endDate }?.label
        }

    override val duration: Long?
        get() = null
    override val streamable: Boolean
        get() = true
    override val subTypology: String?
        get() = null
    override val mediaTitle: String
        get() = title
    override val mediaPerformer: String?
        get() = stationName
    override val mediaSubTitle: String?
        get() = showName
    override val mediaArtwork: List<RatioImageDto>?
        get() = mainImages
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.UNKNOWN
    override val contextId: String?
        get() = null
    override val isPlayerNotificationSupported: Boolean
        get() = true

    override fun canBePersisted(): Boolean = false

    /** Identity is the content id, like the other playable DTOs. */
    override fun equals(other: Any?): Boolean = other is AudioStreamDto && contentId == other.contentId

    /**
     * Agrees with equals, so two copies with different uuids land in the same hash bucket and
     * count as one in a set.
     */
    override fun hashCode(): Int = contentId.hashCode()
}
