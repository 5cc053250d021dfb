/*
 * Documented marker with an empty target list, kept in class files.
 */
package app.markers

@Target()
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DocumentedEmptyClassMarker
