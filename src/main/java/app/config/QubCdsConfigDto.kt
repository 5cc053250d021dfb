/*
 * Configured only when both the URL and the API key are non-blank.
 */
package app.config

data class QubCdsConfigDto(val url: String = "", val apiKey: String = "") {
    val isConfigured: Boolean get() = url.isNotBlank() && apiKey.isNotBlank()
}
