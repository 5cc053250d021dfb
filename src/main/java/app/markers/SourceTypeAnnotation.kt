/*
 * Undocumented class annotation that exists only in source, not in compiled output.
 */
package app.markers

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeAnnotation
