/*
 * Creates a ContestDto from the presentation entity, with missing strapline and URL as empty
 * strings, then applies fillPresentationEntity for the shared fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ContestPresentationEntity
import com.sydarix.qub.common.media.dto.ContestDto

fun ContestPresentationEntity.toContestDto(): ContestDto {
    val c = ContestDto(
        strapline ?: "",
        externalUrl ?: "",
    )
    return c.apply { fillPresentationEntity(this@toContestDto, this) }
}
