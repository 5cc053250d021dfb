/*
 * Maps the full entity using the base fill, then sets the label, next item, extra data,
 * description and images directly.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun TelraFenEntity.toTelraFenDto(extraData: ExtraData): TelraFenDto {
    // The id text feeds both the seasons and the associated lists. When id is null, seasons get an
    // empty string and associated lists get null.
    val contentSector = id?.toString() ?: ""
    return TelraFenDto(
        seasons = seasons?.toContentListDto(sourceContentId = contentSector, extraData = extraData),
        advertisement = advertisement?.toContentListDto(),
        externalUrl = externalUrl
    ).also {
        fillContentDto(it, extraData)
        it.label = name ?: ""
        it.next = next
        it.extraData = extraData
        it.description = description
        it.mainImages = image?.toRatioImages()
        it.associatedEntities = relatedAudios?.associatedEntities?.toContentListDtoList(extraData = extraData, contentSector = id?.toString()) ?: emptyList()
    }
}
