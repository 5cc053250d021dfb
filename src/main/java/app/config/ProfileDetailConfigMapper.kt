/*
 * Saves and loads the profile service URL and API key as two plain-string preference entries.
 */
package app.config

import app.prefs.PreferenceStore

object ProfileDetailConfigMapper {
    /**
     * Missing keys give an empty URL and key.
     */
    fun readProfileDetailConfig(store: PreferenceStore): ProfileDetailConfigDto =
        ProfileDetailConfigDto(
            url = store.getStringOrDefault("PROFILE_DETAIL_URL", "") ?: "",
            apiKey = store.getStringOrDefault("PROFILE_DETAIL_API_KEY", "") ?: "",
        )

    /**
     * Both keys are written on every call, so the stored pair always comes from one DTO.
     */
    fun writeProfileDetailConfig(store: PreferenceStore, profileDetailConfig: ProfileDetailConfigDto) {
        store.putString2("PROFILE_DETAIL_URL", profileDetailConfig.url)
        store.putString2("PROFILE_DETAIL_API_KEY", profileDetailConfig.apiKey)
    }
}
