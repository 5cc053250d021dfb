/*
 * Maps a container entity to a ContentListDto. It picks the list type from the sub type or the
 * associated entities, works out which extra data the items get, maps the items through
 * ContentDtoMapper, and copies the container's display settings. Most missing texts and flags fall
 * back to empty strings or false, and a missing typology becomes UNKNOWN.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

/**
 * True when at least one associated entity is a link presentation; this decides the LINK type
 * below.
 */
private fun ContainerEntity.hasLinkedAssociation() = this.associatedEntities.any { entity ->
    entity is LinkPresentationEntity
}

// Known sub types are kept as they are; anything else falls back to LINK or STANDARD.
private fun ContainerEntity.resolveContentListType() =
    if (
        subType?.name == ContentListTypeEnum.HERO.name ||
        subType?.name == ContentListTypeEnum.MOSAIC.name ||
        subType?.name == ContentListTypeEnum.LIST.name ||
        subType?.name == ContentListTypeEnum.DYNAMIC_LIST.name ||
        subType?.name == ContentListTypeEnum.COMBO.name
    ) {
        // Non-null here because the name matched one of the five constants above. Example: sub
        // type DYNAMIC_LIST gives "DYNAMIC_LIST"; no sub type but a link among the associated
        // entities gives LINK; neither gives STANDARD.
        subType!!.name
    } else if (hasLinkedAssociation()) {
        ContentListTypeEnum.LINK.name
    } else {
        ContentListTypeEnum.STANDARD.name
    }


fun ContainerEntity.toContentListDto(sourceContentId: String? = null, extraData: ExtraData): ContentListDto {
    // The resolved extra data is only used for the items; the list keeps the caller's.
    val listExtraData = if (this.useLinkedContentAsSource == true) {
        // With linked content as the source, the page source becomes that content's base source,
        // or null when it has none, and the page slug is kept.
        val contentSource = this.linkedContentEntity.toBaseContentDto()?.source
        extraData.copy(pageSource = contentSource)
    } else if (extraData.pageSource == null) {
        // The caller gave no page source, so the container's own source and slug stand in for the
        // page.
        extraData.copy(
            pageSource = source,
            pageSlug = slug,
        )
    } else {
        extraData
    }
    // Items get listExtraData and the container slug; null associated entities give an empty list.
    val items = this.associatedEntities?.let { entities ->
        ContentDtoMapper.toContentList(entities, listExtraData, slug)
    } ?: emptyList()
    // Always a valid constant name, because resolveContentListType only returns names taken from
    // ContentListTypeEnum.
    val enumType = enumValueOf<ContentListTypeEnum>(this.resolveContentListType())
    return ContentListDto(
        items,
        enumType,
        "",
        sourceContentId ?: "",
        extraData,
        this.lazyFetch ?: false,
        this.useLinkedContentAsSource ?: false,
        this.mainConfigurationType == ContainerEntity.MainConfigurationTypeEnum.PROGRESSION,
        this.mosaicRows?.toMosaicRowsDto(),
        presentationFormatEnum = this.presentationFormat?.name?.let { value ->
            try {
                // A format name with no matching PresentationFormatEnum constant becomes null
                // instead of failing the whole mapping.
                enumValueOf<PresentationFormatEnum>(
                    value
                )
            } catch (_: IllegalArgumentException) {
                null
            }
        },
        typology = this.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN,
        linkedContentDto = this.linkedContentEntity?.toContentDto(
            extraData,
        ),
        containerDescription = this.description ?: "",
        useBackground = this.useBackground ?: false,
    ).apply {
        // Identity and label fields are set after construction; a missing id, name or slug becomes
        // an empty string.
        this.id = this@toContentListDto.id?.toString() ?: ""
        this.label = this@toContentListDto.name ?: ""
        this.slug = this@toContentListDto.slug ?: ""
        this.next = this@toContentListDto.next
        this.isContinuousListeningEnabled = this@toContentListDto.isContinuousListeningEnabled ?: false
    }
}
