/*
 * Copies the director and cast members into a CastDetailsDto, field for field.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.CastDetails
import com.sydarix.qub.common.media.dto.CastDetailsDto

fun CastDetails.toCastDetailsDto() = CastDetailsDto(
    director = this.director,
    castMembers = this.castMembers
)
