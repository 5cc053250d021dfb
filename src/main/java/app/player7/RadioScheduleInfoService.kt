/*
 * Signals when an audio stream's radio schedule needs refreshing. start passes the value from
 * getNextRadioScheduleStartDelay to the timer. When the timer fires, a coroutine in the caller's
 * scope emits TIMER_WENT_OFF, and collectors receive it through getRefreshState. stop cancels the
 * timer.
 */
package app.player7

import app.player.PlaybackStateSource
import app.time2.TimerScheduler
import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RadioScheduleInfoService(
    private val radioScheduleTimer: TimerScheduler
) : PlaybackStateSource {

    /**
     * Created without replay, so an emission made while no one is collecting is lost, and late
     * subscribers never see it.
     */
    private val refreshState: MutableSharedFlow<RefreshStateEnum?> = MutableSharedFlow()

    override fun getRefreshState(): SharedFlow<RefreshStateEnum?> {
        return refreshState.asSharedFlow()
    }

    override fun start(mediaItem: MediaItem?, coroutineScope: CoroutineScope) {
        val currentTime: Long = System.currentTimeMillis()
        // A non-audio item or a null result schedules nothing.
        val nextScheduleStartTime: Long? =
            (mediaItem as? AudioStreamDto)?.getNextRadioScheduleStartDelay(currentTime)
        nextScheduleStartTime?.let {
            radioScheduleTimer.schedule2(it) {
                coroutineScope.launch {
                    refreshState.emit(RefreshStateEnum.TIMER_WENT_OFF)
                }
            }
        }
    }

    override fun stop() {
        radioScheduleTimer.cancel()
    }
}
