package app.experimental

/**
 * Annotation used to mark experimental APIs, which should be used with caution.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ExperimentalFeature
