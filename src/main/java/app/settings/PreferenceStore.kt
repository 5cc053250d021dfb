/*
 * Declares a settings accessor built on a properties service, with a cached index that starts at
 * -1.
 */
package app.settings

import app.properties.PropertiesService
import fx.l0_2
import androidx.compose.runtime.internal.StabilityInferred
import j.d0_2

@l0_2
@StabilityInferred(parameters = 0)
class PreferenceStore(private val propertiesService: PropertiesService) : SettingsAccess {
    @d0_2
    private var cachedIndex = -1
}
