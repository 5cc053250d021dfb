/*
 * Documented function and constructor marker, kept in class files only.
 */
package app.markers

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DocumentedMethodCtorMarker
