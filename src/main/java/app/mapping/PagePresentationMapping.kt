/*
 * Maps a page presentation entity to a PageDto with its sub typology name, or an empty string,
 * plus the shared content fields.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.qub.common.media.dto.PageDto

fun PagePresentationEntity.toPagePresentationDto(extraData: ExtraData?): PageDto {
    // Falls back to the page's own source and slug when the caller passes none.
    val extraData = extraData ?: ExtraData(
        pageSource = this.source,
        pageSlug = this.slug
    )
    return PageDto(
        pageTypology = this.subTypology?.name ?: ""
    ).apply {
        populateContentDto(this, extraData)
    }
}
