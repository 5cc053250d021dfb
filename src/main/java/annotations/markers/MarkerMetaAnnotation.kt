package annotations.markers

/**
 * Marks the marker annotations of this package; only annotation classes may carry it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class MarkerMetaAnnotation
