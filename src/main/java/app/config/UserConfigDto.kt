/*
 * Holds the user URL, and hasUrl is false when the URL is blank.
 */
package app.config

data class UserConfigDto(
    val url: String = "",
) {
    val hasUrl: Boolean get() = url.isNotBlank()
}
