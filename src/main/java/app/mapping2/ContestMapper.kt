/*
 * Creates a ContestDto whose missing strapline and external URL become empty strings, then fills
 * shared fields through fillCommonFields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ContestEntity
import com.sydarix.qub.common.media.dto.ContestDto

fun ContestEntity.toContestDto(): ContestDto {
    val c = ContestDto(
        strapline ?: "",
        externalUrl ?: "",
    )
    return c.apply { fillCommonFields(this@toContestDto, this) }
}
