/*
 * Stores the logos base URL under one key, and a missing or null value loads as an empty string.
 */
package app.config

import app.prefs.PreferenceStore

/**
 * Persists / restores logos configuration from/to PreferenceStore
 */

fun PreferenceStore.loadLogosConfig(): LogoConfigDto =
    LogoConfigDto(
        baseUrl = getStringOrDefault("LOGOS_BASE_URL", "") ?: ""
    )

fun PreferenceStore.saveLogosConfig(dto: LogoConfigDto) {
    putString("LOGOS_BASE_URL", dto.baseUrl)
}
