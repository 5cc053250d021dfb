/*
 * Builds a HeaderDto from the header's style and menu items, and uses an empty list when there are
 * no menu items.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Header
import com.sydarix.qub.common.media.dto.HeaderDto

fun Header.toHeaderDto(): HeaderDto {
  val style = style?.toHeaderStyleDto()
  val menuItems = menuItems?.toList()?.toMenuItemDtoList() ?: emptyList()
  return HeaderDto(
    style = style,
    menuItems = menuItems
  )
}
