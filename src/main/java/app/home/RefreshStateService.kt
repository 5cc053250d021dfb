/*
 * Schedules one refresh for a browse key. Using the key's last refresh time and a configured
 * interval, it either starts a timer for the remaining time or reports at once that the interval
 * has passed. Results are emitted as RefreshState from coroutines launched in the caller's scope.
 * Each schedule cancels the previous timer and key first, so only the latest key is tracked.
 */
package app.home

import app.config.ConfigProvider
import app.home.browse.HomeRefreshController
import app.time.Clock
import app.time2.TimerScheduler
import com.sydarix.qub.common.home.RefreshState
import com.sydarix.qub.common.home.RefreshStateEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RefreshStateService(
    private val timerWrapper: TimerScheduler,
    private val clock: Clock,
    configService: ConfigProvider
) : HomeRefreshController {

    private val refreshIntervalMillis = configService.remoteConfig.contentRefreshDurationMs
    private var lastRefreshKey = ""
    private val refreshStates = MutableSharedFlow<RefreshState>()

    override fun observeRefreshState(): SharedFlow<RefreshState> {
        return refreshStates.asSharedFlow()
    }

    override fun scheduleRefresh(refreshKey: String, lastRefreshTime: Long, scope: CoroutineScope) {
        cancelRefresh()
        // A blank key leaves everything cancelled and emits nothing.
        if (refreshKey.isBlank()) {
            return
        }

        lastRefreshKey = refreshKey

        // Example: with an interval of 60000 and a last refresh 45000 ms ago, the timer fires
        // after 15000; a delta of 60000 or more emits ALREADY_EXPIRED right away.
        val delta = clock.currentTimeMillis() - lastRefreshTime
        if (delta < refreshIntervalMillis) {
            timerWrapper.schedule2(
                refreshIntervalMillis - delta,
                listener = {
                    notifyObserver(scope, RefreshStateEnum.TIMER_WENT_OFF)
                }
            )
        } else {
            notifyObserver(scope, RefreshStateEnum.ALREADY_EXPIRED)
        }
    }

    override fun cancelRefresh() {
        lastRefreshKey = ""
        timerWrapper.cancel()
    }

    private fun notifyObserver(scope: CoroutineScope, stateEnum: RefreshStateEnum) {
        scope.launch {
            // The key is read when the coroutine runs, so a cancel or a new schedule before then
            // changes the key that is emitted.
            val state = RefreshState(
                refreshKey = lastRefreshKey,
                stateEnum = stateEnum
            )
            refreshStates.emit(state)
        }
    }
}
