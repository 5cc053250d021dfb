/*
 * Documented function marker that can be read through reflection at runtime.
 */
package app.markers

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DocumentedRuntimeMethodMarker
