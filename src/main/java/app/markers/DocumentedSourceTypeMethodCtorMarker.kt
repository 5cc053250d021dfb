/*
 * Documented marker for classes, functions and constructors, kept in source only.
 */
package app.markers

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DocumentedSourceTypeMethodCtorMarker
