/*
 * Holds content styles as string keys mapped to string-to-string maps, empty by default.
 */
package app.config

data class ContentStylesConfigDto(
    val contentStylesMap: Map<String, Map<String, String>> = HashMap(),
)
