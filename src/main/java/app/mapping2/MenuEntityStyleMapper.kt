/*
 * Maps a MenuEntityStyle to a MenuItemStyleDto, with an empty background image list when the style
 * has no images.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.MenuEntityStyle
import com.sydarix.qub.common.media.dto.MenuItemStyleDto

/**
 * Mapper for the MenuEntityStyle generated type
 */

fun MenuEntityStyle.toMenuItemStyleDto(): MenuItemStyleDto {
    return MenuItemStyleDto(
        backgroundImages = backgroundImages?.toRatioImageDtos() ?: emptyList()
    )
}
