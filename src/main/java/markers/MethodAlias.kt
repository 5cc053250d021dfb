/*
 * Function marker with no parameters, kept at runtime for reflective lookup.
 */
package markers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodAlias
