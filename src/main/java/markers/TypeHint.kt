/*
 * Class-level marker retained at runtime for reflective discovery.
 */
package markers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeHint
