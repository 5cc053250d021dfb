/*
 * Decides whether offline use has run out. Each run refreshes the content library first. When
 * connected, it stores the current time as the last connection and returns false. When offline, it
 * returns true once the clock passes the stored time plus the configured number of days.
 */
package app.connection2

import app.config.ConfigProvider
import app.library3.ContentLibrary
import app.network2.ConnectionStatusProvider
import app.prefs.PreferenceStore
import app.time.Clock
import command.Executable
import java.util.Calendar
import java.util.Date

class ConnectionExpiryChecker(
    private val propertiesService: PreferenceStore,
    private val connectivityService: ConnectionStatusProvider,
    private val clock: Clock,
    private val configService: ConfigProvider,
    private val libraryDataCache: ContentLibrary
) : Executable {

    private fun clearLibraryCache() {
        libraryDataCache.refresh()
    }

    private fun getLastConnectionDate(): Date? {
        return propertiesService.getLong(LAST_CONNECTION_DATE_KEY, 0L)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = Date(it)
            // Adds the configured offline delay. For example, a connection saved at noon with a
            // delay of 7 gives a limit of noon seven days later.
            calendar.add(Calendar.DAY_OF_MONTH, configService.appVersion.offlineDisconnectionDelayDays)
            calendar.time
        }
    }

    private fun isExpired(currentDate: Date): Boolean {
        // The comparison is strict, so a time exactly at the limit is not yet expired.
        return currentDate.after(getLastConnectionDate())
    }

    private fun saveConnectionDate() {
        propertiesService.setLong(LAST_CONNECTION_DATE_KEY, clock.currentTimeMillis())
    }

    private fun isExpiredNow(): Boolean {
        return isExpired(Date(clock.currentTimeMillis()))
    }

    override fun execute(): Boolean {
        clearLibraryCache()
        return if (connectivityService.isConnected()) {
            saveConnectionDate()
            false
        } else {
            isExpiredNow()
        }
    }

    companion object {
        private const val LAST_CONNECTION_DATE_KEY = "LAST_CONNECTION_DATE"
    }
}
