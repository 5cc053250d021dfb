/*
 * Documented marker with an empty target list, dropped after compilation.
 */
package app.markers

@Target()
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DocumentedEmptyTargetMarker
