/*
 * Keeps the user preferences URL under USER_PREFERENCES_URL, and loading turns a missing or null
 * value into an empty string.
 */
package app.config

import app.prefs.PreferenceStore

/**
 * Persists / restores UserPreferences configuration from/to PreferenceStore
 */
fun PreferenceStore.loadUserPreferencesConfig(): UserPreferencesConfigDto =
    UserPreferencesConfigDto(
        url = getStringOrDefault("USER_PREFERENCES_URL", "") ?: ""
    )

/**
 * Must write the same key the loader reads.
 */
fun PreferenceStore.saveUserPreferencesConfig(dto: UserPreferencesConfigDto) {
    putString("USER_PREFERENCES_URL", dto.url)
}
