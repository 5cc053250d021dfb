/*
 * Documented marker with an empty target list, source retention only.
 */
package app.markers

@Target()
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DocumentedSourceMarker
