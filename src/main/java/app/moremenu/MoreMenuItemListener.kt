/*
 * Implemented by MoreMenuBottomSheet, which passes itself to MoreMenuAdapter for clicks.
 */
package app.moremenu

import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem

interface MoreMenuItemListener {
    fun onMenuItemClick(moreMenuItem: MoreMenuItem)
}
