/*
 * Exposes the help center URL from the config provider's remote config, reading it again on each
 * call instead of caching it.
 */
package settings

import androidx.lifecycle.ViewModel
import markers.ContentScreenMarker
import app.config.ConfigProvider

@ContentScreenMarker
class SettingsViewModel(
    private val configService: ConfigProvider,
) : ViewModel() {
    fun getConfigValue(): String = configService.remoteConfig.helpCenterUrl
}
