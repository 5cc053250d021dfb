package app.player

import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.MediaItem
import observable.ObservableValue
import timing.StartTime

/**
 * Source of playback state and playback requests.
 */
interface PlaybackStateSource {
    /**
     * Emits the latest playback refresh state.
     */
    val refreshState: ObservableValue<RefreshStateEnum>

    /**
     * Requests playback for the provided media item.
     */
    fun playMedia(mediaItem: MediaItem?, clickStartTime: StartTime)

    /**
     * Stops playback.
     */
    fun stop()
}
