/*
 * Scans the menu items in order and returns the index of the first item with a matching id, or -1
 * if none matches.
 */
package ui.extensions

import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.findMenuItemIndex(tabFragmentId: Int): Int {
    for (i in 0..<this.menu.size()) {
        if (this.menu.getItem(i).itemId == tabFragmentId) {
            return i
        }
    }
    return -1
}
