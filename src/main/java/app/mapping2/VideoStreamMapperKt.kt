package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

fun VideoStreamPresentationEntity.toVideoStreamDto(): VideoStreamDto {
    // channelSource is written to both source and channelSource. A schedule is converted only when
    // one is present.
    val dto = VideoStreamDto(
        source = this.channelSource,
        channelSource = this.channelSource,
        mainImages = this.showCaseImage?.toRatioImageDtos(),
        schedule = this.schedule?.let { toChannelScheduleContents(it) }
    )
    fillPresentationEntity(this, dto)

    return dto
}
