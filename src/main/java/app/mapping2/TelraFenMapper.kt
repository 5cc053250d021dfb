/*
 * Maps a TelraFenEntity to a TelraFenDto with seasons, advertisement and associated entities, then
 * fills base fields, label, next, description and images.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

/**
 * Mapper for the PresentTelraFen generated type
 */

fun TelraFenEntity.toTelraFenDto(): TelraFenDto {
    val telraFenDto = TelraFenDto(
        seasons = this.knownEntities?.seasons?.toContentListDto(id?.toString() ?: ""),
        advertisement = this.advertisement?.toContentListDto(),
        externalUrl = this.externalUrl
    )
    fillBaseEntity(telraFenDto)
    telraFenDto.label = name ?: ""
    telraFenDto.next = next
    telraFenDto.description = description
    telraFenDto.mainImages = image?.toRatioImageDtos()
    telraFenDto.associatedEntities = this.knownEntities?.relatedAudios?.associatedEntities?.toContentListDtos(id?.toString())  ?: emptyList()

    return telraFenDto
}
