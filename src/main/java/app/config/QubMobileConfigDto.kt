/*
 * Counts as configured only when its URL and API key are both non-blank.
 */
package app.config

data class QubMobileConfigDto(val url: String = "", val apiKey: String = "") {
    val isConfigured: Boolean get() = url.isNotBlank() && apiKey.isNotBlank()
}
