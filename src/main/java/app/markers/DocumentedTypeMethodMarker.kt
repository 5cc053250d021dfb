/*
 * Documented marker for classes and functions, kept in class files only.
 */
package app.markers

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DocumentedTypeMethodMarker
