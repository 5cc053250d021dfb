package markers

/**
 * Marks the classes that make up the content screens: their view models, UI states, navigation
 * directions and helpers. Only classes may carry it.
 */
@Target(AnnotationTarget.CLASS)
annotation class ContentScreenMarker
