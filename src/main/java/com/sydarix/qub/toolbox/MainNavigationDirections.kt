/*
 * Exposes global actions through a companion, since the private constructor blocks instances; each
 * action carries only a destination id and no arguments.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

/**
 * Global actions of the main graph.
 */
class MainNavigationDirections private constructor() {
    companion object {
        /** Back to the home tab, clearing the back stack (the graph pops up to its root). */
        fun actionGlobalHome(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalHome)
    }
}
