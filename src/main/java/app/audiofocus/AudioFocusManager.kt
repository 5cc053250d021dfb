/*
 * Wraps AudioManager focus handling around one AudioFocusRequest for media music playback, built
 * once in init with focusListener attached. System focus changes go through focusListener to
 * whichever listener setListener stored last. Changes that arrive before any listener is set are
 * dropped by the null-safe calls. Because the request pauses when ducked, the system reports a
 * duck as a focus loss instead of lowering the volume itself.
 */
package app.audiofocus

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusManager(private val audioManager: AudioManager) : AudioFocusController {
    private val focusRequest: AudioFocusRequest?
    private var currentListener: AudioFocusChangeListener? = null
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Only a full AUDIOFOCUS_GAIN counts as gained; every loss, transient loss or duck
            // code goes to onFocusLost.
            AudioManager.AUDIOFOCUS_GAIN -> currentListener?.onFocusGained()
            else -> currentListener?.onFocusLost()
        }
    }

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(focusListener).build()
    }

    override fun setListener(focusChangeListener: AudioFocusChangeListener) {
        this.currentListener = focusChangeListener
    }

    override fun requestFocus() {
        focusRequest?.let {
            audioManager.requestAudioFocus(it)
        }
    }

    override fun abandonFocus() {
        focusRequest?.let {
            audioManager.abandonAudioFocusRequest(it)
        }
    }
}
