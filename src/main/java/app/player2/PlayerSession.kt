/*
 * Session contract over a queue of media items, bounded by a start and end position, that exposes
 * position, state and repeat mode.
 */
package app.player2

import com.sydarix.qub.common.media.player.PlayerState
import com.sydarix.qub.common.media.dto.MediaItem

interface PlayerSession {

    /** Avvia la sessione */
    fun start()

    /** Ferma la sessione */
    fun stop()

    fun setRange(
        startPosition: Long,
        endPosition: Long
    )

    fun setQueue(content: List<out MediaItem>)

    fun getPosition(): Long

    fun getState(): PlayerState

    fun setRepeatMode(repeatMode: Int)

}
