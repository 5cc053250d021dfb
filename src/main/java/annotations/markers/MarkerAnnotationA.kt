/*
 * Declares an annotation with no parameters that carries MarkerMetaAnnotation.
 */
package annotations.markers

@MarkerMetaAnnotation
annotation class MarkerAnnotationA
