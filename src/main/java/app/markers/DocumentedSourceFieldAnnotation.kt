/*
 * Documented field annotation that exists only in source, not in compiled output.
 */
package app.markers

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DocumentedSourceFieldAnnotation
