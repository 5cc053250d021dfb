/*
 * Builds channel details from the channel's video stream and header image.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ChannelEntity
import com.sydarix.qub.common.media.dto.ChannelDetailsDto

fun ChannelEntity.toChannelDetailsDto(): ChannelDetailsDto =
    ChannelDetailsDto(
        knownEntities?.videoStream?.toVideoStreamDto(),
        headerImage?.toRatioImageDto()?.url ?: ""
    ).also {
        // fillEntity runs first, so the description set next replaces any value it wrote.
        fillEntity(it)
        it.description = description
    }
