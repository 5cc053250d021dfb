package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

/**
 * Navigation actions of the connection screens (global actions of the main graph).
 */
class ConnectionDirections private constructor() {
    companion object {
        /** After signing in from the connection screen itself: on to home. */
        fun actionFromConnectScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationHomeFromConnection)

        /** After signing in from connection buttons embedded in another screen: on to home. */
        fun actionDefault(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationHomeFromEmbeddedConnection)

        /** Opens the connection screen. */
        fun actionConnection(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToConnectionFragment)
    }
}
