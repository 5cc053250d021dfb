/*
 * Supplies the navigation directions for refreshing the profile, as a new object on each call.
 */
package app.services

import app.navigation3.ProfileActions
import androidx.navigation.NavDirections

class ServiceHolder {
    companion object {
        public fun getService(): NavDirections {
            return ProfileActions.ActionRefreshProfile()
        }
    }
}
