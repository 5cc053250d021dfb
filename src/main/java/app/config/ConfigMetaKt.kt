/*
 * Saves config metadata under three keys and restores it, with the read returning null unless both
 * the version and the increment are present.
 */
package app.config

import app.prefs.PreferenceStore
import com.sydarix.qub.common.configuration.Environment

fun PreferenceStore.readConfigMeta(): ConfigMetaDto? {
    val configVersion = getStringOrDefault("CONFIG_VERSION", null)
    // The increment is stored as a Long and narrowed to Int, so values beyond Int range wrap; -1
    // marks it as absent.
    val configIncrement = getLong("CONFIG_INCREMENT", -1L)?.toInt() ?: -1

    return when {
        // A written increment of -1 also reads back as null.
        configVersion.isNullOrBlank() || configIncrement == -1 -> null
        else -> {
            // Missing or unknown environment names fall back to production.
            val configEnvironment = try {
                Environment.valueOf(getStringOrDefault("CONFIG_ENVIRONMENT", "") ?: "")
            } catch (e: Exception) {
                Environment.PROD
            }
            ConfigMetaDto(configEnvironment, configVersion, configIncrement)
        }
    }
}

fun PreferenceStore.writeConfigMeta(dto: ConfigMetaDto) {
    putString("CONFIG_ENVIRONMENT", dto.environmentName.name)
    putString("CONFIG_VERSION", dto.appVersionName)
    setLong("CONFIG_INCREMENT", dto.increment.toLong())
}
