/*
 * Holds the real estate URL; hasUrl is false when it is empty or whitespace only.
 */
package app.config

data class RealEstateConfigDto(val url: String = "") {
    fun hasUrl(): Boolean = url.isNotBlank()
}
