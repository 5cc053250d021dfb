/*
 * Undocumented function marker that can be read through reflection at runtime.
 */
package app.markers

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMethodMarker
