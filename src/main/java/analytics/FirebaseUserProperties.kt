package analytics

import h1.p_2

/**
 * Both ids may be null; FirebaseAnalyticsTracker passes them on as they are.
 */
@p_2
data class FirebaseUserProperties(
    val userId: String?,
    val anonymousId: String?
)
