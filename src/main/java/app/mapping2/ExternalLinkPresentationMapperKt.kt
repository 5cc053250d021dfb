/*
 * Maps a presentation entity to an external-link DTO, but only when its typology is EXTERNAL_LINK;
 * every other typology gives null.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

fun ExternalLinkPresentationEntity.toExternalLinkPresentationDto(): ExternalLinkPresentationDto? {
    if (this.typology != EntityTypology.EXTERNAL_LINK) return null

    // A missing url becomes an empty string, not null.
    val externalLinkPresentationDto = ExternalLinkPresentationDto(
        externalUrl = this.url ?: ""
    )
    fillPresentationEntity(this, externalLinkPresentationDto)
    return externalLinkPresentationDto
}
