/*
 * A video season. seasonNumber and episodesLists are overridden and also passed up to SeasonDto's
 * constructor, while videos stays local. parentAlias is a body var outside data-class equality.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.dto.SeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * A season of a video show: its [videos] and the [episodesLists] sections that show them.
 */
@Keep
data class VideoSeasonDto(
    override val seasonNumber: Long? = null,
    val videos: List<ContentDto> = emptyList(),
    override val typology: TypologyEnum = TypologyEnum.VIDEO_SEASON,
    override val episodesLists: List<ContentListDto> = emptyList(),
) : SeasonDto(seasonNumber, episodesLists) {
    override var parentAlias: String? = null
}
