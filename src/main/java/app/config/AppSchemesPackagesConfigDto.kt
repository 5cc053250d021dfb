package app.config

/**
 * This app's own scheme, and the package name of the app behind each known scheme.
 */
data class AppSchemesPackagesConfigDto(
    val currentScheme: String = "",
    val schemesPackages: Map<String, String> = HashMap(),
)
