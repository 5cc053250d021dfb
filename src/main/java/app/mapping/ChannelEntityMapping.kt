/*
 * Builds the ChannelDetailsDto for a channel entity from its video stream, image URLs, shared
 * content fields and description.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.qub.common.media.dto.ChannelDetailsDto

fun ChannelEntity.toChannelDetailsDto(extraData: ExtraData): ChannelDetailsDto {
    return ChannelDetailsDto(
            videoStream = this.videoStream?.toVideoStreamDto(extraData),
            mainImageUrl = this.mainImage?.toRatioImageDto()?.url ?: "",
            secondaryImageUrl = this.secondaryImage?.toRatioImageDto()?.url ?: ""
    ).apply {
        ContentDtoMapper.fillContentDto(this@toChannelDetailsDto, this, extraData)
        // Set after fillContentDto, so this value replaces any description it assigned.
        this.description = this@toChannelDetailsDto.description
    }

}
