/*
 * Turns a channel presentation entity into an empty ChannelDto that only the shared
 * populateContentDto step fills.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ChannelPresentationEntity
import com.sydarix.qub.common.media.dto.ChannelDto

fun ChannelPresentationEntity.toChannelDto(extraData: ExtraData?): ChannelDto {
    return ChannelDto().apply {
        populateContentDto(this, extraData)
    }
}
