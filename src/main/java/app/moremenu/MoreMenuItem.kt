/*
 * Builds the more-menu entry item: dots icon, title, and a noOpCommand command.
 */
package app.moremenu

import app.moremenu.command.noOpCommand
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem

fun createMoreMenuItem() = MoreMenuItem(R.drawable.ic_dots_vertical, R.string.more_menu, noOpCommand())
