/*
 * Builds a poster DTO and then fills in the shared presentation fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.PosterPresentationEntity
import com.sydarix.qub.common.media.dto.PosterDto
import app.time.secondsToMillis

fun PosterPresentationEntity.toPosterDto() = PosterDto(
    subTitle,
    if (callToActionEnabled) callToActionText else null,
    linkedPresentationEntity?.toContentDto(),
    lastUpdateDate?.epochSecond.secondsToMillis()
).also { posterDto ->
    fillPresentationEntity(posterDto)
}
