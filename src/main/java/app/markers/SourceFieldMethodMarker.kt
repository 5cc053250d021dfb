/*
 * Undocumented marker for fields and functions, dropped after compilation.
 */
package app.markers

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceFieldMethodMarker
