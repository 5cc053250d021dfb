/*
 * ViewModel that reads the help-center URL from remote config on each call.
 */
package app.connection3

import androidx.lifecycle.ViewModel
import app.config.ConfigProvider

class ConnectionConfigViewModel(
    private val configService: ConfigProvider
) : ViewModel() {

    fun getConfigValue(): String = configService.remoteConfig.helpCenterUrl
}
