/*
 * Holds the user id and anonymous id used for analytics identity; either one may be null.
 */
package analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class FirebaseUserProperties(
    val userId: String?,
    val anonymousId: String?
)
