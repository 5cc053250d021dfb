/*
 * Stores the search URL and API key in a PreferenceStore under fixed keys that load and save
 * share, so a saved value reads back under the same key.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.loadSearchConfig(): QubSearchConfigDto = QubSearchConfigDto(
    url = getStringOrDefault("QUB_SEARCH_URL", "").orEmpty(),
    apiKey = getStringOrDefault("QUB_SEARCH_API_KEY", "").orEmpty(),
)

fun PreferenceStore.saveSearchConfig(dto: QubSearchConfigDto) {
    putString("QUB_SEARCH_URL", dto.url)
    putString("QUB_SEARCH_API_KEY", dto.apiKey)
}
