/*
 * Exposes the navigation direction that opens the connection fragment.
 */
package app.connection3

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.ConnectionNavigationDirections as ConnectionDirections

class ConnectionModule {

    companion object {
        fun connectionDirections(): NavDirections = ConnectionDirections.toConnectionFragment()
    }
}
