/*
 * Maps a full page entity to a PageDto that carries its header, its shared content fields and its
 * containers as content lists.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.qub.common.media.dto.PageDto

fun PageEntity.toPageDto(extraData: ExtraData? = null): PageDto {
    // Without caller extra data, the page's own source and slug become the context passed to every
    // nested mapping.
    val extraData = extraData ?: ExtraData(
        pageSource = this.source,
        pageSlug = this.slug
    )
    return PageDto(
        pageTypology = this.subTypology?.name ?: "",
        header = this.header?.toHeaderDto(),
        headerTitle = this.headerTitle,
    ).apply {
        // Runs before associatedEntities is assigned, so the mapped containers replace whatever it
        // may have set there.
        ContentDtoMapper.fillContentDto(this@toPageDto, this, extraData)
        // The page's lists (its containers) are what a home page shows.
        associatedEntities = this@toPageDto.associatedEntities?.toContentListDtoList(extraData, this@toPageDto.id?.toString()).orEmpty()
    }
}
