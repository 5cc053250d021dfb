/*
 * Menu items and an optional title for a menu section.
 */
package app.sections

import com.sydarix.qub.common.media.dto.MenuItemDto

class MenuData(val menuItems: List<MenuItemDto>?, val title: String?)
