package app.config

/** Data class representing feature flags configuration. */
data class FeatureFlagsConfigDto(
    // Nested map of boolean feature flags
    val featureFlagsMap: Map<String, Map<String, Boolean>> = HashMap()
)
