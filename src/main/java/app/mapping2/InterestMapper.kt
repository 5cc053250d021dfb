/*
 * Maps Interests with their primary and secondary lists to InterestsDto, converting each Interest
 * field by field.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.Interest
import com.sydarix.pfu.content_delivery_service.v1.model.Interests
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto

/**
 * Mapper for the Interests generated type
 */

fun Interests.toInterestsDto(): InterestsDto {
    return InterestsDto(primaries = primaries.toInterestDtos(), secondaries = secondaries.toInterestDtos())
}

fun Interest.toInterestDto(): InterestDto {
    return InterestDto(
        id = "${id ?: ""}",
        name = "${name ?: ""}",
        code = "${code ?: ""}",
        slug = "${slug ?: ""}"
    )
}

fun List<Interest>.toInterestDtos(): List<InterestDto> {
    return this.map { it.toInterestDto() }
}
