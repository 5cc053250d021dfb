/*
 * Builds a VideoDto from a video presentation entity, putting defaults in for missing fields and
 * always an empty channel, then runs fillPresentationEntity and sets description last.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.VideoPresentationEntity
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

fun VideoPresentationEntity.toVideoDto(): VideoDto? {
    // A missing duration becomes 0 ms.
    val durationMillis = this.durationMillis ?: 0L

    val videoDto = VideoDto(
        subTypologyEnum = try {
            // valueOf throws on a name VideoSubTypologyEnum lacks or on the empty name used for
            // null, and both cases end at UNKNOWN.
            VideoSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (_: IllegalArgumentException) {
            null
        } ?: VideoSubTypologyEnum.UNKNOWN,
        duration = durationMillis,
        url = this.url,
        externalUrl = this.externalUrl,
        episodeNumber = this.episodeNumber?.toString(),
        channel = "",
        referenceId = this.referenceId ?: "",
        offlineEnabled = this.offlineEnabled ?: false
    )
    fillPresentationEntity(this, videoDto)
    // Set after fillPresentationEntity, so this description is the one kept.
    videoDto.description = this.description

    return videoDto
}
