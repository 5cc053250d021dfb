package markers

/**
 * Marks a type that belongs to the app's API; readable through reflection at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ApiMarker
