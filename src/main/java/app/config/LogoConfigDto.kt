/*
 * Holds the logo base URL, and hasBaseUrl is false when the URL is empty or whitespace.
 */
package app.config

data class LogoConfigDto(
    val baseUrl: String = "",
) {
    val hasBaseUrl: Boolean get() = baseUrl.isNotBlank()
}
