/*
 * Audio item that acts as library content, a playable media item and a download source at once.
 * fromMap builds a fresh instance from a map and copies base fields from this one through
 * withBase, while toMap writes the same keys back. Equality and hashing use contentId alone, so
 * copies with a different uuid or fileUrl still count as equal. The media and download properties
 * are views over its own fields: showName becomes the performer, title the media title, fileUrl
 * the download URL and id the download id.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import app.util.putIfNotBlank
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import java.time.OffsetDateTime
import java.util.Date
import java.util.UUID

@Keep
data class AudioDto(
    val showName: String = "",
    val fileUrl: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0,
    override val streamable: Boolean = true,
    override val subTypology: String? = "",
    override val typology: TypologyEnum = TypologyEnum.AUDIO,
    override val createdLocalAt: Date? = null,
    val externalUrl: String? = null,
    val telraFenDto: TelraFenDto? = null
) : ContentDto(), MediaItem, DownloadSource {
    /**
     * The super call must run first: it fills base fields on this instance, and withBase then
     * copies them onto the new object. typology, externalUrl and telraFenDto are not read and
     * keep their defaults.
     */
    override fun fromMap(map: Map<Any, Any?>): AudioDto {
        super.fromMap(map)
        // Missing keys fall back to defaults: a fresh random uuid, streamable true and empty
        // strings for the names. duration uses a safe cast, so a stored Int of 120 becomes null
        // while 120L stays 120.
        return AudioDto(
            showName = map["showName"]?.toString() ?: "",
            fileUrl = map["fileUrl"]?.toString() ?: "",
            uuid = map["uuid"]?.toString() ?: UUID.randomUUID().toString(),
            duration = map["duration"] as? Long,
            streamable = map["streamable"] as? Boolean ?: true,
            subTypology = map["subTypology"]?.toString(),
            createdLocalAt = map["createdLocalAt"] as? Date
        ).withBase(this) as AudioDto
    }

    override fun canBePersisted(): Boolean = true

    /**
     * Declared in the body rather than the constructor, so copy() alone resets it to false and
     * toMap does not store it.
     */
    override var isHiddenForRecentlyPlayed: Boolean = false

    override var parentAlias: String? = null

    /**
     * Only contentId is compared. This matches hashCode below, so hashed collections treat items
     * with the same contentId as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AudioDto) {
            return false
        }
        if (this.contentId != other.contentId) return false
        return true
    }

    /**
     * externalUrl, telraFenDto and typology are not written, so they are lost on a toMap/fromMap
     * round trip.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["showName"] = showName
        map["fileUrl"] = fileUrl
        map["uuid"] = uuid
        // May be null, so readers of the map must allow a null duration.
        map["duration"] = duration
        map["streamable"] = streamable
        map["subTypology"] = subTypology
        map["createdLocalAt"] = createdLocalAt
    }

    /**
     * Starts from a mutable copy of the base analytics map, then adds the media title as episode
     * name and showName as show name through putIfNotBlank.
     */
    override fun getAnalyticsProperties(): Map<AnalyticsConstants.TrackingProperties, String?> =
        super.getAnalyticsProperties().toMutableMap().apply {
            putIfNotBlank(
                AnalyticsConstants.TrackingProperties.EPISODE_NAME,
                mediaTitle
            )
            putIfNotBlank(
                AnalyticsConstants.TrackingProperties.SHOW_NAME,
                mediaPerformer
            )
        }

    override val copyNewUuid: MediaItem get() {
        // copy() carries only constructor fields, so withBase copies the base fields back from
        // this. The uuid is then replaced, which makes the copy a separate item that still equals
        // the original by contentId.
        return (this.copy().withBase(this) as AudioDto).apply { this.uuid = UUID.randomUUID().toString() }
    }

    /**
     * Empty string when activationDate is null.
     */
    val date: String get() = activationDate?: ""

    /**
     * [activationDate] read as an ISO-8601 date-time with offset; null when missing or unreadable.
     */
    val activationDateTime: OffsetDateTime?
        get() = activationDate?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }

    /**
     * Fixed container id that does not depend on the item.
     */
    override fun getDownloadContainerId(): String = "-1"

    override val downloadId: String
        get() = id

    override val downloadUrl: String
        get() = fileUrl

    /**
     * The item is its own download source.
     */
    override val downloadable: app.download2.DownloadSource
        get() = this

    override val folderName: String
        get() = MediaType.AUDIO.toString()

    override val mediaArtwork: List<RatioImageDto>?
        get() = mainImages

    override val mediaPerformer: String
        get() = showName

    override val mediaPerformerId: String? get() = null

    override val mediaSubTitle: String? get() = null

    override val mediaTitle: String
        get() = title

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.PODCAST_EPISODE

    /**
     * Hard-coded string rather than derived from mediaType, which is PODCAST_EPISODE.
     */
    override val mediaTypeForDownload: String
        get() = "AUDIO"
    override val contextId: String?
        get() = null

    override val isPlayerNotificationSupported: Boolean
        get() = true

    override fun hashCode(): Int {
        return this.contentId.hashCode()
    }
}
