/*
 * Playback control surface where supportsPlayerType reports whether a player media type is
 * handled, load takes a non-null item, and the other calls drive and query playback.
 */
package app.player2

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem

interface PlaybackController {

    fun setStartPosition(ms: Long)

    fun supportsPlayerType(playerMediaType: PlayerMediaType): Boolean

    fun load(item: MediaItem)

    fun addListener(listener: PlayerStateListener)

    fun play()
    fun pause()
    fun stop()

    fun isPlaying(): Boolean

    fun getCurrentPlaybackPosition(): Long?

    fun seekTo(position: Long)

    fun setMuted(muted: Boolean)

    fun getDuration(): Long?


}
