/*
 * Supplies navigation directions for profile screens: three factories return argument-free
 * ActionOnlyNavDirections by id, and refreshProfile wraps its flag in ActionRefreshProfile.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ProfileActions {

    companion object ProfileActionsFactory {

        fun toContactUs(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationToContactUs)

        fun toFontSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationToFontSettings)

        fun refreshProfile(profileDeleted: Boolean): NavDirections =
            ActionRefreshProfile(profileDeleted)

        fun toConnection(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToConnectionFragment)
    }

    /**
     * The flag is private and defaults to false; refreshProfile always passes it explicitly, and
     * it is read back out through arguments.
     */
    data class ActionRefreshProfile(
        private val profileDeleted: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionRefreshProfile


        /**
         * Builds a new Bundle on every read, holding the flag under the key profileDeleted.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("profileDeleted", profileDeleted)
        }
    }
}
