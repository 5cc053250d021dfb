/*
 * Runtime-retained function marker carrying no values, readable via reflection.
 */
package markers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodTag
