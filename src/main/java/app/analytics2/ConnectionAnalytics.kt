/*
 * Holds two event-name strings, one for login and one for registration, as immutable values.
 */
package app.analytics2

import markers.ContentScreenMarker

/**
 * Being a data class, two instances are equal when both names match.
 */
@ContentScreenMarker
data class ConnectionAnalytics(
    val loginEventName: String,
    val registerEventName: String,
)
