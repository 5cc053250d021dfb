/*
 * Value-parameter marker kept at runtime so reflection can read it.
 */
package markers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParameterHint
