/*
 * Documented class marker, kept in class files but not read through reflection.
 */
package app.markers

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DocumentedTypeMarker
