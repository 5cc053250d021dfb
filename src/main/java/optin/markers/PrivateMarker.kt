package optin.markers

/**
 * Opt-in marker for APIs private to their own feature
 */
@ExperimentalApi
interface PrivateMarker : OptInBase
