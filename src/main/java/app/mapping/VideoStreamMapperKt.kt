/*
 * Converts a video stream entity to its DTO, mapping the showcase images and schedule and reusing
 * the channel source as the secondary slug.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

fun VideoStreamPresentationEntity.toVideoStreamDto(extraData: ExtraData?): VideoStreamDto {
    return VideoStreamDto(
        channelSource = channelSource,
        showCaseImages = showCaseImage?.toRatioImages(),
        schedule = schedule?.toScheduleDto()
    ).apply {
        secondarySlug = channelSource
        this@toVideoStreamDto.populateContentDto(this, extraData)
    }
}
