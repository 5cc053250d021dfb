/*
 * A video show or movie page built on ShowDto. Several constructor parameters are not properties
 * here but are passed to ShowDto under other names: cast becomes castDetailsDto, durationMillis
 * becomes duration and showCaseImages becomes showCaseImage. relatedVideos is passed as
 * relatedContents and is also kept as a property. Equality and hashing use contentId only, so two
 * parents with the same id compare equal whatever their other fields.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.dto.ShowDto
import app.media.mapping.toMediaType
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * A video show, movie, documentary or performance ([subTypology]) with its seasons, trailer,
 * main video and related contents.
 */
@Keep
class VideoParentDto(
    val channelName: String? = null,
    genres: List<String>? = null,
    cast: CastDetailsDto? = null,
    obdeTro: String? = null,
    seasons: ContentListDto? = null,
    val trailer: VideoDto? = null,
    channelLogoUrl: String? = null,
    showCaseImages: List<RatioImageDto>? = null,
    durationMillis: Long? = null,
    releaseYear: String? = null,
    val subTypology: VideoParentSubTypologyEnum = VideoParentSubTypologyEnum.UNKNOWN,
    val mainVideo: VideoDto? = null,
    val relatedVideos: ContentListDto? = null,
    val relatedEntities: List<ContentDto>? = null,
    val externalUrl: String? = null,
    advertisement: ContentListDto? = null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO_PARENT
) : ShowDto(
    seasons = seasons,
    obdeTro = obdeTro,
    channelLogoUrl = channelLogoUrl,
    genres = genres,
    castDetailsDto = cast,
    duration = durationMillis,
    releaseYear = releaseYear,
    showCaseImage = showCaseImages,
    relatedContents = relatedVideos,
    advertisement = advertisement
) {
    /**
     * A body var, so it is set after construction and kept out of the constructor passed to
     * ShowDto.
     */
    override var parentAlias: String? = null

    /**
     * Recomputed from subTypology through toMediaType on every read, rather than stored.
     */
    override val mediaType: MediaTypeEnum
        get() = toMediaType(subTypology)

    /** Identity is the content id, like the other content DTOs. */
    override fun equals(other: Any?): Boolean = other is VideoParentDto && contentId == other.contentId

    /**
     * Hashes contentId so it agrees with equals. Two parents with the same id land on the same key
     * in sets and maps.
     */
    override fun hashCode(): Int = contentId.hashCode()
}
