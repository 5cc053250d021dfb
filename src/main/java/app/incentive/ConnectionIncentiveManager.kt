/*
 * Decides when to show a connection incentive by counting fetchStatus calls since the last close
 * and checking a cooldown from config. close resets the counter and stores the current time in the
 * preference store. fetchStatus emits the configured title and messages on eventFlow once both the
 * count limit and the cooldown are met. Because the flow has no replay, an emission with no active
 * collector is dropped.
 */
package app.incentive

import app.config.ConfigProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.prefs.PreferenceStore
import app.time.Clock

internal class ConnectionIncentiveManager(
    private val propertiesService: PreferenceStore,
    private val configService: ConfigProvider,
    private val clock: Clock
): IncentiveConnectionService {

    private val eventFlow = MutableSharedFlow<IncentiveConfiguration>()

    override fun configurationFlow(): SharedFlow<IncentiveConfiguration?> = eventFlow
    /**
     * Starts at 1 and is reset to 1 by close. With incentiveConnectionNumberOfScreens at 3, the
     * second fetchStatus after a close raises it to 3 and can emit. Every later call also
     * qualifies until close runs again.
     */
    private var laterPressCount = 1

    override fun close() {
        laterPressCount = 1
        propertiesService.setLong(LAST_LATER_PRESS_KEY, clock.currentTimeMillis())
    }

    override suspend fun fetchStatus() {
        laterPressCount++
        if (isLaterLimitReached() && isCooldownElapsed()) {
            eventFlow.emit(
                IncentiveConfiguration(
                    configService.appVersion.incentiveConnectionTitle,
                    configService.appVersion.incentiveConnectionMessages
                )
            )
        }
    }

    private fun isLaterLimitReached() =  laterPressCount >= configService.appVersion.incentiveConnectionNumberOfScreens

    private fun isCooldownElapsed(): Boolean {
        val cooldown = configService.appVersion.incentiveConnectionTimingMs
        // If close has never run, the stored time is 0, so the cooldown counts as elapsed unless
        // it exceeds the clock value.
        val lastPress: Long = propertiesService.getLong(LAST_LATER_PRESS_KEY, 0L) ?: 0
        return clock.currentTimeMillis() - lastPress > cooldown
    }


    companion object {
        private const val LAST_LATER_PRESS_KEY = "INCENTIVE_CONNECTION_LAST_LATER_PRESS"
    }
}
