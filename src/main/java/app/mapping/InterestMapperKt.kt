/*
 * Converts interests, and lists of them, to DTOs, turning the id into text and replacing each
 * missing field with an empty string.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Interest
import com.sydarix.pfu.mobile.service.v2.model.Interests
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto

fun Interest.toInterestDto(): InterestDto {
    return InterestDto(id?.toString() ?: "", name ?: "", code ?: "", slug = slug ?: "")
}

/**
 * Primaries and secondaries are converted separately, and each keeps its order.
 */
internal fun Interests.toInterestsDto(): InterestsDto =
    InterestsDto(primaries = this.primaries.toInterestDtoList(), secondaries = this.secondaries.toInterestDtoList())

internal fun List<Interest>.toInterestDtoList(): List<InterestDto> = this.map { it.toInterestDto() }
