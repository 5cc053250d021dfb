package optin.markers

/**
 * An API marked with this opt-in requires an explicit acceptance by a consumer
 */
@ExperimentalApi
interface ExperimentalMarker
