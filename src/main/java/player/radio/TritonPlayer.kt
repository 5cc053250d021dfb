/*
 * Defines the streaming-player operations LiveRadioPlayer relies on: configuring a station with a
 * focus listener, subscribing to state codes and controlling playback.
 */
package player.radio

import app.media.player.AudioFocusController
import com.sydarix.qub.common.media.dto.AudioStreamDto
import app.radio.BasePlayer

interface TritonPlayer {
    fun isStopped(): Boolean

    fun configure(dto: AudioStreamDto?, listener: AudioFocusController.Listener?)

    fun setListener(listener: BasePlayer.OnStateChangedListener)

    fun pause()

    fun isPlaying(): Boolean

    fun play()

    fun stop()
}
