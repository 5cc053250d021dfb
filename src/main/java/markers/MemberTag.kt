/*
 * Runtime-visible marker for fields and functions, detectable through reflection.
 */
package markers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class MemberTag
