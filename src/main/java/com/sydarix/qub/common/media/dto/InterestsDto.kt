package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Primary and secondary interests of a content.
 */
@Keep
data class InterestsDto(
    val primaries: List<InterestDto> = emptyList(),
    val secondaries: List<InterestDto> = emptyList()
)
