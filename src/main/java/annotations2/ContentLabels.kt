/*
 * Repeatable class marker, recorded in compiled classes but hidden from runtime reflection.
 */
package annotations2

@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ContentLabels
