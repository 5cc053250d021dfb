/*
 * Copies the director and cast members into a cast-details DTO.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.CastDetailsEntity
import com.sydarix.qub.common.media.dto.CastDetailsDto

fun CastDetailsEntity.toCastDetailsDto() = CastDetailsDto(
    director,
    castMembers
)
