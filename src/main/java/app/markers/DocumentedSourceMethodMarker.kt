/*
 * Documented function marker that exists only in source, not in compiled output.
 */
package app.markers

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class DocumentedSourceMethodMarker
