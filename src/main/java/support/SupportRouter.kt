/*
 * getTracker returns ProfileActions.toContactUs() on every call, and the object holds no state.
 */
package support

import androidx.navigation.NavDirections
import app.navigation3.ProfileActions

/** Where the profile's help row leads: the contact-us screen. */
object SupportRouter {
    fun getTracker(): NavDirections = ProfileActions.toContactUs()
}
