package optin.markers

/**
 * Base opt-in marker
 */
@ExperimentalApi
interface OptInBase : ExperimentalMarker
