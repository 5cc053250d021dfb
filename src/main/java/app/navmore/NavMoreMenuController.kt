/*
 * Drives a pop-up menu above a bottom navigation bar and ties its choices to the browse
 * repository's family type. setup must run first, because the other methods read every lateinit
 * view, the resources and the coroutine scope it stores. setItems then fills the menu and marks
 * the row whose family type matches the repository's current one. Picking a row hides the menu and
 * launches a refresh for that row's family type, while tapping the overlay only hides the menu.
 * show acts only when the menu is not visible and hide only when it is, and each sets the
 * overlay's visibility in the lambda it passes to its animation helper.
 */
package app.navmore

import android.content.res.Resources
import android.view.View
import app.home.browse.HomeBrowseRepository
import app.viewutils.alignToBottomNavItem
import app.viewutils.fadeIn
import app.viewutils.hideDownward
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreItem
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreMenuView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavMoreMenuController (private val browseStateService: HomeBrowseRepository) : NavMoreMenuPresenter {

    private lateinit var bottomNavView: BottomNavigationView
    private lateinit var navMoreMenuView: NavMoreMenuView
    private lateinit var navMoreMenuOverlay: View
    private lateinit var resources: Resources
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Stays -1 until setup supplies the bottom navigation item the menu is aligned to.
     */
    private var selectedItemId = -1


    override fun show() {
        if (navMoreMenuView.visibility != View.VISIBLE) {
            // Aligned at the layout that showing it brings, so it fades in where it stays.
            navMoreMenuView.alignToBottomNavItem(bottomNavView, selectedItemId)
            navMoreMenuView.fadeIn {
                navMoreMenuOverlay.visibility = View.VISIBLE
            }

        }
    }

    override fun setup(bottomNavView: BottomNavigationView, navMoreMenuView: NavMoreMenuView,
                            navMoreMenuOverlay: View, selectedItemId: Int,
                            resources: Resources, coroutineScope: CoroutineScope) {
        this.bottomNavView = bottomNavView
        this.navMoreMenuView = navMoreMenuView
        this.navMoreMenuOverlay = navMoreMenuOverlay
        this.selectedItemId = selectedItemId
        this.resources = resources
        this.coroutineScope = coroutineScope
    }

    override fun setItems(navMoreMenuItems: List<NavMoreItem>) {
        // findSelectedIndex gives -1 when no item's family type matches.
        navMoreMenuView.setItems(navMoreMenuItems, findSelectedIndex(navMoreMenuItems)) { _, position ->
            hide()
            val newFamilyType = navMoreMenuItems[position].familyType
            setBrowseFamilyType(newFamilyType)
        }

        // The overlay only hides the menu and leaves the family type unchanged.
        navMoreMenuOverlay.setOnClickListener { hide() }
    }

    override fun hide() {
        if (navMoreMenuView.visibility == View.VISIBLE) {
            navMoreMenuView.hideDownward {
                navMoreMenuOverlay.visibility = View.GONE
            }

        }
    }

    /**
     * Returns the first index whose family type equals the repository's current one, so for items
     * A, B, C with current family B it returns 1. getFamilyType is called again for each item
     * checked.
     */
    private fun findSelectedIndex(navMoreMenuItems: List<NavMoreItem>): Int {
        navMoreMenuItems.forEachIndexed { index, navMoreItem ->
            if (navMoreItem.familyType == browseStateService.getFamilyType()) {
                return index
            }
        }
        return -1
    }

    private fun setBrowseFamilyType(it: FamilyTypeEnum) {
        // The refresh runs in the coroutine scope given to setup instead of inside the click
        // handler.
        coroutineScope.launch {
            browseStateService.refreshFamily(it)
        }
    }



}
