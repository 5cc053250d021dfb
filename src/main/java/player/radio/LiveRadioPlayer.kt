/*
 * Adapts a TritonPlayer live stream to the app's generic BasePlayer contract. load stores the item
 * as the station, configures the streaming player with this object as its focus listener and
 * subscribes to its numeric state callbacks. toPlayerState converts those callbacks, and they are
 * reported with the station on the main thread. play, pause and stop set the local player state
 * first and then drive the streaming player, and stop goes through setMuted. Position, duration
 * and preparation return fixed values.
 */
package player.radio

import androidx.media3.common.util.UnstableApi

import app.logging.Logger
import app.media.player.AudioFocusController

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum

import app.radio.BasePlayer as TritonBasePlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.media.player.BasePlayer

@UnstableApi
class LiveRadioPlayer(
    private val tritonPlayer: TritonPlayer,
    loggerService: Logger
) : BasePlayer(loggerService), AudioFocusController.Listener {
    var station: AudioStreamDto? = null
        private set
    /**
     * Each callback is launched on the main dispatcher so the listener is called on the UI thread,
     * and the callback's first argument is ignored.
     */
    private var stateChangedListener = TritonBasePlayer.OnStateChangedListener { _, code ->
        CoroutineScope(Dispatchers.Main).launch {
            listener?.onPlayerStateChanged(toPlayerState(code), station)
        }
    }

    /**
     * Code 205 resolves through this value: if the player was paused locally, the idle report
     * stays PAUSED, and otherwise it is STOPPED.
     */
    private val idleState:
            PlayerState
        get() = if (playerState != PlayerState.PAUSED) PlayerState.STOPPED else PlayerState.PAUSED

    private val isPlayerStopped:
            Boolean
        get() = tritonPlayer.isStopped()

    private fun sendStopEvent() {
        setPlayerState(PlayerState.STOPPED)
        CoroutineScope(Dispatchers.Main).launch{
            listener?.onPlayerStateChanged(
                PlayerState.STOPPED,
                station
            )
        }
    }

    // Maps the streaming player's state codes to player states
    private fun toPlayerState(code: Int): PlayerState {
        when (code) {
            200 -> return PlayerState.COMPLETED
            201 -> return PlayerState.CONNECTING
            202 -> return PlayerState.ERROR
            203 -> return PlayerState.PLAYING
            204 -> return PlayerState.RELEASED
            // For example, after pause() sets PAUSED, a 205 callback reports PAUSED rather than
            // STOPPED.
            205 -> return this.idleState
            206 -> return PlayerState.PAUSED
            else -> return PlayerState.ERROR
        }
    }

    override fun setMuted(isMuted: Boolean) {
        // When the stream is already stopped, the STOPPED event is sent directly. Otherwise the
        // state is set and the streaming player is told to stop.
        if (this.isPlayerStopped) {
            this.sendStopEvent()
        } else {
            setPlayerState(PlayerState.STOPPED)
            tritonPlayer.stop()
        }
    }

    /**
     * This player always reports position 0.
     */
    override fun getCurrentPosition(): Long? =
        0

    override fun handleProgress() {
    }

    /** A live stream has no duration. */
    override val duration: Long?
        get() = null

    /** Stopping the live stream is the same as muting it (see [setMuted]). */
    override fun stop() {
        setMuted(true)
    }

    /** The stream starts only on [play], so there is no auto-play to set. */
    override fun setAutoPlay(autoPlay: Boolean) {
    }

    override fun getType(): String? =
        "LiveRadioPlayer"

    override fun getTypology(): TypologyEnum =
        TypologyEnum.AUDIO_STREAM

    /**
     * Always false for this player.
     */
    override fun isPrepared(): Boolean {
        return false
    }


    override fun getPlayer(): androidx.media3.common.Player? {
        return null
    }

    override fun getPlayerType(): PlayerMediaType {
        return PlayerMediaType.RADIO_LIVE
    }

    override fun load(item: MediaItem?) {
        // An item that is not an AudioStreamDto leaves station null, and configure then sets up a
        // player with empty extras.
        station = item as? AudioStreamDto
        tritonPlayer.configure(station, this)
        tritonPlayer.setListener(stateChangedListener)

        // CONFIGURED_NEW_MEDIA is reported only after the streaming player is configured and its
        // listener is attached.
        CoroutineScope(Dispatchers.Main).launch{
            listener?.onPlayerStateChanged(
                PlayerState.CONFIGURED_NEW_MEDIA,
                station
            )
        }
    }

    override fun pauseIfPlaying() {
        if (isPlaying()) {
            pause()
        }
    }

    override fun isPlaying():
            Boolean {
        return tritonPlayer.isPlaying()
    }

    override fun pause() {
        setPlayerState(PlayerState.PAUSED)
        tritonPlayer.pause()
    }

    override fun play() {
        setPlayerState(PlayerState.PLAYING)
        tritonPlayer.play()
    }

    companion object
}
