/*
 * Supplies the two navigation actions out of the splash; each carries only an action id and no
 * arguments.
 */
package app.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class SplashNavDirections private constructor() {
    companion object {
        fun actionToConnection(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationConnectionFromSplash)

        fun actionToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationHomeFromSplash)
    }
}
