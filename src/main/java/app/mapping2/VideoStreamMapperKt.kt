/*
 * Builds a VideoStreamDto from a stream presentation entity, then runs fillPresentationEntity on
 * it.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

fun VideoStreamPresentationEntity.toVideoStreamDto(): VideoStreamDto {
    // Showcase images and schedule stay null when the entity has none.
    val dto = VideoStreamDto(
        channelSource = this.channelSource,
        showCaseImages = this.showCaseImage?.toRatioImageDtos(),
        schedule = this.schedule?.let { it.toChannelScheduleContents() }
    )
    fillPresentationEntity(this, dto)

    return dto
}
