/*
 * Defines the contract for the pop-up menu controller. setup hands over the views, the selected
 * bottom navigation item id, the resources and the coroutine scope, and setItems, show and hide
 * then act on them.
 */
package app.navmore

import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreItem
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreMenuView
import kotlinx.coroutines.CoroutineScope

interface NavMoreMenuPresenter {

    fun show()

    fun setup(
        bottomNavView: BottomNavigationView,
        navMoreMenuView: NavMoreMenuView,
        navMoreMenuOverlay: View,
        selectedItemId: Int,
        resources: Resources,
        coroutineScope: CoroutineScope
    )

    fun setItems(navMoreMenuItems: List<NavMoreItem>)

    fun hide()
}
