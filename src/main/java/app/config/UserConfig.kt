/*
 * Stores the user URL under one preference key, and a missing or null value reads back as an empty
 * string.
 */
package app.config

import app.prefs.PreferenceStore

private const val USER_URL = "USER_URL"

internal fun PreferenceStore.readUserConfig(): UserConfigDto {
    return UserConfigDto(
        url = getStringOrDefault(USER_URL, "").orEmpty(),
    )
}

internal fun PreferenceStore.writeUserConfig(dto: UserConfigDto) {
    putString(USER_URL, dto.url)
}
