/*
 * Converts images into ratio-tagged image DTOs and drops any image that has no usable URL.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.BaseImage
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 * A null or empty url gives null, so toRatioImageDtos leaves that image out.
 */
fun BaseImage.toRatioImageDto(): RatioImageDto? =
    if (url?.isNotEmpty() == true) {
        RatioImageDto(
            url,
            AspectRatioIdentifier.values().find { it.value == identifier } ?: AspectRatioIdentifier.ORIGINAL
        )
    } else {
        null
    }

fun List<BaseImage>.toRatioImageDtos(): List<RatioImageDto> =
    mapNotNull(BaseImage::toRatioImageDto)
