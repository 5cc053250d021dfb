/*
 * Undocumented marker for functions and constructors, dropped after compilation.
 */
package app.markers

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMethodCtorMarker
