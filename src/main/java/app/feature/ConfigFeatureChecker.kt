/*
 * Reads feature flags from the config settings map, and a missing typology or flag counts as
 * disabled.
 */
package app.feature

import app.config.ConfigProvider
import com.sydarix.qub.common.media.dto.TypologyEnum

class ConfigFeatureChecker(private val configService: ConfigProvider) : FeatureChecker {

    override fun isEnabled(feature: Feature): Boolean {
        // An enum typology is keyed by its value.
        val typology = feature.config.first.let { if (it is TypologyEnum) it.value else it }
        return configService.settings.featureFlagsMap[typology]?.get(feature.config.second) == true
    }
}
