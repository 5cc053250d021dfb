/*
 * Builds a ContentListDto from a ContainerEntity. It maps the associated entities to content DTOs
 * using the container's slug, and narrows the subtype to a supported list type. Nullable flags and
 * strings get false or empty defaults. Fields that the constructor does not take are then set as
 * properties before the DTO is returned.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ContainerEntity
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

/**
 * sourceContentId becomes parentAlias, with an empty string when it is absent; alias is always
 * empty here.
 */
fun ContainerEntity.toContentListDto(sourceContentId: String? = null): ContentListDto {
    val dtos: List<ContentDto> = associatedEntities?.toContentDtos(slug) ?: emptyList()
    // Only HERO, MOSAIC, COMBO, LIST and DYNAMIC_LIST are kept, while a null or any other subtype
    // becomes STANDARD, so the valueOf below never sees an unknown name. For example, a subtype
    // named HERO stays HERO.
    val listTypeName = when (subType?.name) {
        ContentListTypeEnum.HERO.name,
        ContentListTypeEnum.MOSAIC.name,
        ContentListTypeEnum.COMBO.name,
        ContentListTypeEnum.LIST.name,
        ContentListTypeEnum.DYNAMIC_LIST.name -> subType.name

        else -> ContentListTypeEnum.STANDARD.name
    }

    // isProgress is true only when mainConfigurationType is PROGRESSION, and typology falls back
    // to UNKNOWN when it is missing.
    val contentDto = ContentListDto(
        dtos, ContentListTypeEnum.valueOf(listTypeName), alias = "",
        parentAlias = sourceContentId ?: "",
        isLazyLoad = lazyFetch ?: false,
        isSeeMore = useLinkedContentAsSource ?: false,
        isProgress = mainConfigurationType == ContainerEntity.MainConfigurationTypeEnum.PROGRESSION,
        mosaicRows = this.mosaicRows?.toMosaicRowsDto(),
        presentationFormatEnum = this.presentationFormat?.name?.let { s ->
            try {
                // A presentation format name with no matching PresentationFormatEnum constant
                // yields null instead of an exception.
                PresentationFormatEnum.valueOf(s)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        },
        typology = typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN,
        linkedContentDto = this.linkedContentEntity?.toContentDto(),
        containerDescription = description ?: "",
        useBackground = this.useBackground ?: false
    )
    // Missing id, name and slug become empty strings, while next and the continuous-listening flag
    // are copied as they are.
    contentDto.id = this.id?.toString() ?: ""
    contentDto.label = this.name ?: ""
    contentDto.slug = this.slug ?: ""
    contentDto.next = this.next
    // The owner may map to null when its name matches no ContentOwnerEnum constant.
    contentDto.owner = this.owner.toContentOwnerEnum()
    contentDto.isContinuousListeningEnabled = this.isContinuousListeningEnabled
    return contentDto
}
