/*
 * Turns images into ratio image DTOs, skipping any image whose URL is null or empty.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.BaseImage
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

fun BaseImage.toRatioImageDto(): RatioImageDto? =
    if (!url.isNullOrEmpty()) {
        // An identifier that matches no enum value falls back to ORIGINAL.
        val aspectRatioIdentifier = AspectRatioIdentifier.values().find { it.value == this.identifier } ?: AspectRatioIdentifier.ORIGINAL
        RatioImageDto(
            url = url,
            identifier = aspectRatioIdentifier
        )
    } else null

/**
 * For example, three images where one has an empty URL give two DTOs.
 */
internal fun List<BaseImage>.toRatioImageDtoList(): List<RatioImageDto> = this.mapNotNull { it.toRatioImageDto() }
