package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/** Results of a universal search, across every typology. */
@Keep
data class UniversalSearchResponse(
    val results: List<ContentDto> = emptyList(),
)
