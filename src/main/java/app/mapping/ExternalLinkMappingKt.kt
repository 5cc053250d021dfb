/*
 * Converts an external-link presentation entity into its media DTO, or returns null when the
 * entity's typology is not EXTERNAL_LINK.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkPresentationEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

fun ExternalLinkPresentationEntity.toExternalLinkDto(
    extraData: ExtraData?,
): ExternalLinkPresentationDto? {
    if (typology != EntityTypology.EXTERNAL_LINK) return null

    // A missing url becomes an empty externalUrl rather than making the whole mapping fail or
    // return null.
    val dto = ExternalLinkPresentationDto(
        externalUrl = url ?: "",
        callToActionMessage = this.callToActionMessage
    )
    populateContentDto(dto, extraData)
    return dto
}
