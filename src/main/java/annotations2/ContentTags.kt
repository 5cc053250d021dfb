/*
 * Repeatable class marker with no parameters, stored in class files but not visible through
 * reflection.
 */
package annotations2

@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ContentTags
