package app.config

/** Data class representing source styles configuration. */
data class SourceStylesConfigDto(
    // Nested map of source styles
    val sourceStylesMap: Map<String, Map<String, String>> = HashMap()
)
