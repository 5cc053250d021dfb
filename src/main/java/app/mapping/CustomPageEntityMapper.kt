/*
 * Maps a CustomPageEntity to a CustomPageDto; a null page id becomes an empty string, while the
 * external URL passes through as is, even when null.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

@JvmName("toCustomPageDtoFromEntity")
fun CustomPageEntity.toCustomPageDto(extraData: ExtraData?): CustomPageDto {
    return CustomPageDto(
        customId = this.customPageId ?: "",
        externalUrl = this.externalUrl
    ).apply {
        // Common fields come from ContentDtoMapper.populateEntityDto.
        ContentDtoMapper.populateEntityDto(this@toCustomPageDto, this, extraData)
    }
}
