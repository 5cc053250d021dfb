/*
 * Opt-in marker interface for stable APIs, extending ExperimentalMarker.
 */
package optin.markers

@ExperimentalApi
interface StableMarker : ExperimentalMarker
