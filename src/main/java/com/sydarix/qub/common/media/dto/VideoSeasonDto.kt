package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A season of a video show and its [videos].
 */
@Keep
data class VideoSeasonDto(
    val seasonNumber: Long? = null,
    val videos: List<ContentDto> = emptyList(),
    override val typology: TypologyEnum = TypologyEnum.VIDEO_SEASON
) : ContentDto() {
    override var parentAlias: String? = null
}
