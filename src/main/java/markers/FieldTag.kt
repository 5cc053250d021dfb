/*
 * Field marker with no parameters, retained at runtime so reflection can detect it.
 */
package markers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldTag
