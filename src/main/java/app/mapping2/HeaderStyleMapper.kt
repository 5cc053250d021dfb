/*
 * Maps a HeaderStyle to a HeaderStyleDto, converting the text color by enum name and mapping both
 * kinds of images.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.HeaderStyle
import com.sydarix.qub.common.media.dto.HeaderStyleDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum

/**
 * Mapper for the HeaderStyle generated type
 */

fun HeaderStyle.toHeaderStyleDto(): HeaderStyleDto {
    return HeaderStyleDto(
        textColor = try {
            // A missing or unknown color name falls back to WHITE, because the catch yields null
            // and the elvis replaces it.
            TextColorEnum.valueOf(textColor?.name ?: TextColorEnum.WHITE.name)
        } catch (e: IllegalArgumentException) {
            null
        } ?: TextColorEnum.WHITE,
        backgroundImages = backgroundImages?.toRatioImageDtos() ?: emptyList(),
        headerImage = headerImage?.toRatioImageDto()
    )
}
