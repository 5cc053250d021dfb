/*
 * Contract for a single player that loads a MediaItem, prepares it, then plays, pauses, stops and
 * seeks it, reporting state changes to added listeners.
 */
package app.player2

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.TypologyEnum

interface MediaPlayer {


    /**
     * Empty default body: implementations that don't override it ignore the start position.
     */
    fun setStartPosition(startPosition: Long) {}

    fun getPlayerType(): PlayerMediaType

    fun getType(): String?

    fun getTypology(): TypologyEnum

    fun isPrepared(): Boolean

    fun load(item: MediaItem?)

    fun setAutoPlay(autoPlay: Boolean)

    fun prepare()

    fun stop()

    fun pause()

    fun play()

    fun seekTo(millis: Long)

    fun isPlaying(): Boolean

    fun getCurrentPosition(): Long?

    val duration: Long?

    fun addListener(listener: PlayerStateListener)
    fun setMuted(muted: Boolean)
}
