package optin.markers

/**
 * An API marked with this opt-in should not be used anymore
 */
@ExperimentalApi
interface DeprecatedMarker
