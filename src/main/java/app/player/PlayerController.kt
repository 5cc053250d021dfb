/*
 * Declares the playback control calls: configure the player, play a list, stop.
 */
package app.player

import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.player.ShufflePlayStatus

/**
 * Controls playback.
 */
interface PlayerController {
    /**
     * By default no start item is given and shuffle is ShufflePlayStatus.NONE.
     */
    fun play(items: List<MediaItem>, startId: String? = null, shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE)
    fun configurePlayer(authToken: String?, playWhenReady: Boolean = true)
    fun stop(continuePlaying: Boolean = false)

}
