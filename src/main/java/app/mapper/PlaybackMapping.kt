/*
 * Converts a progression body into a current-entity DTO with UNKNOWN typology. The nested video
 * presentation is mapped field by field into a video DTO.
 */
package app.mapper

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.VideoPresentationEntity
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

fun CurrentEntityBody.toCurrentEntityDto(): CurrentEntityDto {
    return CurrentEntityDto(TypologyEnum.UNKNOWN).apply {
        label = this@toCurrentEntityDto.label
        video = this@toCurrentEntityDto.video.toVideoDto()
        progress = this@toCurrentEntityDto.progress
    }
}

fun VideoPresentationEntity.toVideoDto(): VideoDto {
    // Episode and season numbers become strings and the duration becomes a Long; null values stay
    // null.
    return VideoDto(
        episodeNumber = episodeNumber?.toString(),
        seasonNumber = seasonNumber?.toString(),
        duration = durationMillis?.toLong()
    ).apply {
        slug = this@toVideoDto.slug
        // A missing permission gives an empty group list rather than null.
        permissionGroups = permission?.groups ?: emptyList()
    }
}
