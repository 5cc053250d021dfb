/*
 * Callback given a new PlayerState and the completed MediaItem, which may be null.
 */
package app.player2

import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState

interface PlayerStateListener {
    fun onPlayerStateChanged(state: PlayerState, completedMediaItem: MediaItem?)
}
