/*
 * Maps the presentation form of a custom page to a CustomPageDto; a null page id becomes an empty
 * string and the external URL is kept as is.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

@JvmName("toCustomPageDto")
fun CustomPagePresentationEntity.toCustomPageDto(extraData: ExtraData?): CustomPageDto {
    return CustomPageDto(
        customId = this.customPageId ?: "",
        externalUrl = this.externalUrl
    ).apply {
        // Common fields come from populateContentDto.
        populateContentDto(this@toCustomPageDto, this, extraData)
    }
}
