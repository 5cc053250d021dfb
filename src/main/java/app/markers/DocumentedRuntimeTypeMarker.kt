/*
 * Documented class marker that can be read through reflection at runtime.
 */
package app.markers

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DocumentedRuntimeTypeMarker
