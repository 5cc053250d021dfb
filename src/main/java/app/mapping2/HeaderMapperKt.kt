/*
 * Converts a Header to a HeaderDto, mapping the style only when one is present.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.Header
import com.sydarix.qub.common.media.dto.HeaderDto

/**
 * Extension function to convert Header to HeaderDto
 */
fun Header.toHeaderDto(): HeaderDto {
    // A null menuItems gives an empty list, not null.
    return HeaderDto(
        style = this.style?.toHeaderStyleDto(),
        menuItems = (this.menuItems?.toList())?.toMenuItemDtos() ?: emptyList()
    )
}
