/*
 * Undocumented marker with an empty target list, kept in source only.
 */
package app.markers

@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class SourceEmptyTargetMarker
