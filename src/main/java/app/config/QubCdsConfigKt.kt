/*
 * Persists the CDS URL and API key; reads prefer a developer URL key, passing the plain URL as its
 * default, while writes store only the plain key.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.readQubCdsConfig(): QubCdsConfigDto {
    val url = getString("QUB_CDS_DEVELOPER_URL", getStringOrDefault("QUB_CDS_URL", "")) ?: ""
    val apiKey = getStringOrDefault("QUB_CDS_API_KEY", "") ?: ""
    return QubCdsConfigDto(url, apiKey)
}

fun PreferenceStore.writeQubCdsConfig(dto: QubCdsConfigDto) {
    putString("QUB_CDS_URL", dto.url)
    putString("QUB_CDS_API_KEY", dto.apiKey)
}
