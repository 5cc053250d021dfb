/*
 * Defines what the player needs from a queued item: ids, titles, artwork, media type and
 * persistence rules. Members whose getters return null, and canBePersisted returning true, are
 * optional for implementors. VideoStreamDto implements this interface together with ContentDto,
 * which already supplies id, pfuId and owner.
 */
package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import java.util.Date

/**
 * A playable item of the player queue (podcast episode, video, stream...).
 */
interface MediaItem {
    /** Identity of this entry in the queue; a copy of the same content gets a new one. */
    var uuid: String
    val id: String
    val pfuId: String
    val typology: TypologyEnum
    /**
     * Null when the length is unknown, as it is for live streams.
     */
    val duration: Long?
    val streamable: Boolean
    val subTypology: String?
    val createdLocalAt: Date?
        get() = null

    /** Whether the item is left out of the recently played list. */
    var isHiddenForRecentlyPlayed: Boolean

    val mediaTitle: String
    val mediaType: MediaTypeEnum
    val mediaArtwork: List<RatioImageDto>?
    val mediaPerformer: String?
        get() = null
    val mediaPerformerId: String?
        get() = null
    val mediaSubTitle: String?
        get() = null

    /** Id of the context (show, channel) the item is played in. */
    val contextId: String?
    val contextMediaType: MediaTypeEnum?
        get() = null
    /**
     * Whether the item may appear in the player's system notification; VideoStreamDto returns
     * false.
     */
    val isPlayerNotificationSupported: Boolean
    /** Owner of the content, sent with its progression. */
    val owner: ContentOwnerEnum?
    val recommendationType: RecommendationTypeEnum?
        get() = null

    /** A copy of this item under a new [uuid], or null when the item cannot be copied. */
    val copyNewUuid: MediaItem?
        get() = null

    /** Whether the item may be stored with the saved player queue. */
    fun canBePersisted(): Boolean = true
}
