/*
 * Persists the mobile URL and API key; reads prefer the developer URL key, passing the plain URL
 * as its default, while writes set only the plain key.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.readQubMobileConfig(): QubMobileConfigDto {
    val url = getString("QUB_MOBILE_DEVELOPER_URL", getStringOrDefault("QUB_MOBILE_URL", "")) ?: ""
    val apiKey = getStringOrDefault("x-api-key", "") ?: ""
    return QubMobileConfigDto(url, apiKey)
}

fun PreferenceStore.writeQubMobileConfig(dto: QubMobileConfigDto) {
    putString("QUB_MOBILE_URL", dto.url)
    putString("x-api-key", dto.apiKey)
}
