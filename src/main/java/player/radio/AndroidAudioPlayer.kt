/*
 * Puts a streaming player object behind the TritonPlayer interface and ties it to the audio focus
 * handling inherited from AudioFocusController. configure must run before play, because it builds
 * the player: it refills the station Bundle from the DTO, releases any previous player, creates a
 * new one with those extras and stores the focus listener. The focus callbacks then pause, duck or
 * resume that one player, and the inherited focus-granted flag marks a transient loss that should
 * resume playback.
 */
package player.radio

import android.content.Context
import android.os.Bundle

import app.media.player.AudioFocusController

import com.sydarix.qub.common.media.dto.AudioStreamDto

import app.radio.BasePlayer
import app.radio.TritonPlayer as o_2

class AndroidAudioPlayer(private val context: Context) : AudioFocusController(context), TritonPlayer {
    private var player: o_2? = null

    private var extras: Bundle? = Bundle()

    override fun isStopped(): Boolean {
        // State code 205 counts as stopped, and a null player reports false rather than stopped.
        return player != null && player!!.state == 205
    }

    override fun configure(dto: AudioStreamDto?, listener: AudioFocusController.Listener?) {

        // Clearing first means a null dto leaves no keys from the previous station in the extras.
        extras?.clear()

        if (dto != null) {
            extras?.putString("station_broadcaster", dto.broadcasterKey)
            extras?.putString("station_name", dto.stationName)
            extras?.putString("station_mount", dto.mount)
        }

        if (player != null) {
            // The old player is released before its reference is replaced.
            player!!.release()
        }

        player = o_2(context, extras)
        this.listener = listener
    }

    override fun setListener(listener: BasePlayer.OnStateChangedListener) {
        player?.stateChangedListener = listener
    }

    override fun onFocusLoss() {
        if (isPlaying()) {
            pause()
            val manager = audioManager
            if (manager != null) {
                manager.abandonAudioFocusRequest(focusRequest)
            }
        }
    }

    override fun isPlaying(): Boolean {
        // Only state code 203 counts as playing.
        return player != null && player!!.state == 203
    }

    override fun onFocusDuck() {
        player?.setVolume(.1f)
    }

    override fun onFocusLossTransient() {
        // Setting the flag here lets onFocusGain tell that this pause came from a transient loss
        // and restart playback.
        setFocusGranted(true)
        player?.pause()
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        this.player?.play(false)
        registerNoisyReceiver()
        requestFocus()
    }

    override fun onFocusGain() {
        if (isFocusGranted) {
            player?.play(false)
        }
        // Volume is restored in every case, which undoes the 0.1 duck.
        player?.setVolume(1f)
        setFocusGranted(false)
    }

    override fun stop() {
        player?.stop()
        unregisterNoisyReceiver()
        this.onFocusLoss()
    }
}
