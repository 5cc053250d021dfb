package app.incentive

import tz.z_2

/**
 * The view model calls close before it tracks the close event.
 */
interface IncentiveConnectionService {
    suspend fun fetchStatus()
    /** Current configuration. */
    fun configurationFlow(): z_2<IncentiveConfiguration?>
    fun close()
}
