package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

/**
 * Convert a single ExternalLinkEntity to ExternalLinkPresentationDto
 */
fun ExternalLinkEntity.toExternalLinkDto(): ExternalLinkPresentationDto? {
    // A missing url becomes an empty string, not null.
    val dto = ExternalLinkPresentationDto(
        externalUrl = this.url ?: "",
    )

    // Fill common fields using helper
    fillCommonFields(this, dto)

    // Map image
    dto.mainImages = this.image?.toRatioImageDtos()

    return dto
}

/**
 * Entries that convert to null are dropped, so the result can be shorter than the input.
 */
fun List<ExternalLinkEntity>.toExternalLinkDtos(): List<ExternalLinkPresentationDto> =
    this.mapNotNull { it.toExternalLinkDto() }
