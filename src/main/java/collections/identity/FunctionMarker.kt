/*
 * Declares a documented function annotation kept in class files but invisible to reflection.
 */
package collections.identity

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class FunctionMarker
