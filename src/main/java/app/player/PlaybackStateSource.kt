package app.player

import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Source of playback state and playback requests.
 */
interface PlaybackStateSource {
    /**
     * Emits the latest playback refresh state.
     */
    fun getRefreshState(): SharedFlow<RefreshStateEnum?>

    /**
     * Requests playback for the provided media item.
     */
    fun start(mediaItem: MediaItem?, coroutineScope: CoroutineScope)

    /**
     * Stops playback.
     */
    fun stop()
}
