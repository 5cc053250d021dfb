/*
 * Holds one URL, which counts as configured once it is non-blank.
 */
package app.config

data class ConcurrentPlaybackConfigDto(val url: String = "") {
    val isConfigured: Boolean get() = url.isNotBlank()
}
