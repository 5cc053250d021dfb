/*
 * Exposes the sponsor title and reads it from remote configuration on every access.
 */
package sponsors

import androidx.lifecycle.ViewModel
import app.config.ConfigProvider

class SponsorsViewModel(
    private val configService: ConfigProvider
) : ViewModel() {

    val title: String
        get() = configService.remoteConfig.sponsorsTitle
}
