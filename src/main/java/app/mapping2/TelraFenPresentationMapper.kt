/*
 * Maps a TelraFenPresentationEntity to a TelraFenDto holding only its external URL plus the shared
 * presentation fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenPresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

/**
 * Mapper for the PresentTelraFen generated type
 */

fun TelraFenPresentationEntity.toTelraFenDto(): TelraFenDto {
    val telraFenDto = TelraFenDto(
        externalUrl = externalUrl
    )
    fillPresentationEntity(telraFenDto)
    return telraFenDto
}
