/*
 * Reads and writes the library and progress service URLs under two keys, turning null stored
 * values into empty strings so the DTO's configured check fails.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.readQubApiConfig(): QubApiConfigDto {
    val libraryServiceUrl = getStringOrDefault("QUB_API_LIBRARY_SERVICE_URL", "")
    val progressServiceUrl = getStringOrDefault("QUB_API_PROGRESS_SERVICE_URL", "")
    return QubApiConfigDto(libraryServiceUrl ?: "", progressServiceUrl ?: "")
}

fun PreferenceStore.writeQubApiConfig(dto: QubApiConfigDto) {
    putString("QUB_API_LIBRARY_SERVICE_URL", dto.libraryServiceUrl)
    putString("QUB_API_PROGRESS_SERVICE_URL", dto.progressServiceUrl)
}
