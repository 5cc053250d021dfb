package optin.markers

/**
 * Marks an API that requires an explicit opt-in.
 */
@RequiresOptIn
@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
annotation class ExperimentalApi
