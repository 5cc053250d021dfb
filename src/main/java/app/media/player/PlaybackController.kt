/*
 * Contract for a controller around a media3 Player: set the media ID and source, prepare, seek by
 * window and position, stop, and register the audio-focus and player listeners.
 */
package app.media.player

import android.net.Uri
import androidx.media3.common.Player

interface PlaybackController {
    fun getCurrentPosition(): Long?

    fun getCurrentWindowIndex(): Int?

    fun getDuration(): Long?

    fun getPlayer(): Player?

    fun prepare()

    fun seekTo(windowIndex: Int, position: Long)

    fun setListeners(audioFocusListener: AudioFocusController.Listener, playerListener: Player.Listener)

    fun setMediaId(mediaId: String)

    fun setSource(source: Uri?)

    fun stop()
}
