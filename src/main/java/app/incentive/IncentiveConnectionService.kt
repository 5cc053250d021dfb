/*
 * Fetches incentive status, publishes the configuration to show, and closes the connection.
 */
package app.incentive

import kotlinx.coroutines.flow.SharedFlow

interface IncentiveConnectionService {
    suspend fun fetchStatus()
    /** Current configuration. */
    fun configurationFlow(): SharedFlow<IncentiveConfiguration?>
    fun close()
}
