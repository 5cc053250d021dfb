/*
 * Supplies the one navigation action used after a session change. The companion factory is the
 * only entry point, and each call returns a new direction without arguments.
 */
package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

/**
 * Navigation after the session changed (a sign-in started from a deep link finished): the graph
 * reopens the home tab so the screens load again for the new session.
 */
class SessionDirections private constructor() {
    companion object {
        fun actionOnSessionChanged(): NavDirections = ActionOnlyNavDirections(R.id.actionOnSessionChanged)
    }
}
