/*
 * Holds the list of more-menu items for a screen and runs the command of the item the user picks.
 * configure must be called first: it stores the configuration and collects the factory's menu flow
 * in viewModelScope, pushing each emitted list to LiveData observers. executeMenuItem then builds
 * a CommandConfiguration from that stored configuration and passes it to the chosen item's
 * command.
 */
package app.moremenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.moremenu.command.CommandConfiguration
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreMenuViewModel : ViewModel() {
    private val menuItemsState = MutableLiveData<List<MoreMenuItem>>()
    val menuItems: LiveData<List<MoreMenuItem>> = menuItemsState
    /**
     * Set only by configure, so executeMenuItem throws UninitializedPropertyAccessException if it
     * runs before configure.
     */
    private lateinit var moreMenuConfiguration: MoreMenuConfiguration

    fun executeMenuItem(moreMenuItem: MoreMenuItem) {
        // Each call creates a new main-thread scope that is not cancelled when this view model is
        // cleared.
        moreMenuItem.command.execute(
            CommandConfiguration(
                moreMenuConfiguration.contentDto,
                CoroutineScope(Dispatchers.Main),
                moreMenuConfiguration.navController,
                moreMenuConfiguration.context,
                moreMenuConfiguration.fragmentManager,
                moreMenuConfiguration.inDownloadOnlyMode,
                moreMenuConfiguration.parentDto
            )
        )
    }

    fun configure(moreMenuConfiguration: MoreMenuConfiguration) {
        this.moreMenuConfiguration = moreMenuConfiguration
        viewModelScope.launch {
            moreMenuConfiguration.moreMenuFactory.createMenu(
                moreMenuConfiguration.contentDto,
                moreMenuConfiguration.parentDto,
                moreMenuConfiguration.isLite
            )
                .collect { menuItems ->
                    menuItemsState.value = menuItems
                }
        }
    }
}
