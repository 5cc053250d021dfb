package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.TextColorEnum

/**
 * Style of a page or feed header: text colour, background images and header image.
 */
@Keep
data class HeaderStyleDto(
    val textColor: TextColorEnum = TextColorEnum.WHITE,
    val backgroundImages: List<RatioImageDto> = emptyList(),
    val headerImage: RatioImageDto? = null
)
