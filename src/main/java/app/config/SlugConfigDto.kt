/*
 * Holds the slug URL; hasUrl rejects empty and whitespace-only strings.
 */
package app.config

data class SlugConfigDto(val url: String = "") {
    fun hasUrl(): Boolean = url.isNotBlank()
}
