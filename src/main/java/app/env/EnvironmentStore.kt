/*
 * Keeps the selected Environment in a preference under one key and notifies java.util.Observable
 * observers each time it is set.
 */
package app.env

import app.config.EnvironmentProvider
import app.prefs.PreferenceStore
import com.sydarix.qub.common.configuration.Environment
import java.util.Observable

class EnvironmentStore(
    private val propertiesService: PreferenceStore
) : Observable(), EnvironmentProvider {

    /**
     * Reads PROD when nothing is stored. A stored name that matches no Environment constant makes
     * valueOf throw IllegalArgumentException.
     */
    override var environment: Environment
        get() = Environment.valueOf(
            propertiesService.getString(ENV, Environment.PROD.name) ?: Environment.PROD.name
        )
        set(value) {
            propertiesService[ENV] = value.name
            changeState()
        }

    private fun changeState() {
        // notifyObservers does nothing unless setChanged was called first, so this order is
        // required.
        setChanged()
        notifyObservers()
    }

    companion object {
        private const val ENV = "ENV"
    }
}
