/*
 * Documented field marker, kept in class files but not read through reflection.
 */
package app.markers

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DocumentedFieldMarker
