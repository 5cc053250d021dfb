/*
 * Documented function marker, kept in class files but not read through reflection.
 */
package app.markers

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DocumentedClassMethodMarker
