/*
 * Documented class marker that exists only in source, not in compiled output.
 */
package app.markers

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DocumentedSourceTypeMarker
