package optin.markers

/**
 * Opt-in marker for internal-only APIs
 */
@ExperimentalApi
interface InternalMarker : OptInBase
