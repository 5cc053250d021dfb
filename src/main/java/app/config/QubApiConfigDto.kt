/*
 * Configured only when both service URLs are non-blank.
 */
package app.config

data class QubApiConfigDto(val libraryServiceUrl: String = "", val progressServiceUrl: String = "") {
    val isConfigured: Boolean get() = libraryServiceUrl.isNotBlank() && progressServiceUrl.isNotBlank()
}
