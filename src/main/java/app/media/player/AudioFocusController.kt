/*
 * Manages audio focus and the headphones-unplugged broadcast for a player, and leaves the reaction
 * to each focus change to subclasses. requestFocus lazily builds one focus request. Its change
 * listener maps system focus codes to the four abstract callbacks, and a granted result also runs
 * the gain callback at once. A flag keeps the noisy receiver's register and unregister calls in
 * pairs. The receiver passes each broadcast to the single Listener, if one is set.
 */
package app.media.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.media.AudioAttributesCompat

abstract class AudioFocusController(private val context: Context?) {
    /**
     * Set to true by requestFocus on a granted result, or through setFocusGranted; no focus
     * callback in this class clears it.
     */
    var isFocusGranted: Boolean = false

    var listener: Listener? = null
    /**
     * Null when the context is null or the service is not an AudioManager; requestFocus then does
     * nothing.
     */
    val audioManager: AudioManager? = context?.getSystemService("audio") as? AudioManager
    private val audioAttributes: AudioAttributesCompat = AudioAttributesCompat.Builder()
        .setContentType(2).setUsage(1).build()
    /**
     * Keeps registration paired: a second register call returns early, and unregister runs only
     * after a register.
     */
    private var receiverRegistered = false
    private val noisyFilter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("android.media.AUDIO_BECOMING_NOISY" == intent?.action) {
                listener?.onAudioBecomingNoisy()
            }
        }
    }
    /**
     * Built on first access, so every requestFocus call reuses the same request and change
     * listener.
     */
    val focusRequest: AudioFocusRequest by lazy { buildFocusRequest() }

    // Maps audio focus changes to the matching callback: -3 duck, -2 transient loss, -1 loss, 1 gain.
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            -3 -> onFocusDuck()
            -2 -> onFocusLossTransient()
            -1 -> onFocusLoss()
            1 -> onFocusGain()
        }
    }

    interface Listener {
        fun onAudioBecomingNoisy()
    }

    private fun buildFocusRequest(): AudioFocusRequest {
        return AudioFocusRequest.Builder(1)
            .setAudioAttributes(audioAttributes.unwrap() as AudioAttributes)
            .setOnAudioFocusChangeListener(focusChangeListener)
            .build()
    }

    fun unregisterNoisyReceiver() {
        if (receiverRegistered) {
            context?.unregisterReceiver(noisyReceiver)
            receiverRegistered = false
        }
    }

    abstract fun onFocusDuck()

    abstract fun onFocusGain()

    abstract fun onFocusLoss()

    abstract fun onFocusLossTransient()

    fun registerNoisyReceiver() {
        if (receiverRegistered) {
            return
        }
        context?.registerReceiver(noisyReceiver, noisyFilter)
        receiverRegistered = true
    }

    fun requestFocus() {
        val result = audioManager?.requestAudioFocus(focusRequest)
        if (result != null && result == 1) {
            isFocusGranted = true
            focusChangeListener.onAudioFocusChange(1)
        }
    }

    /** Sets [isFocusGranted]; callers written against a setter function use this. */
    @JvmName("grantFocus")
    fun setFocusGranted(granted: Boolean) {
        isFocusGranted = granted
    }

    /** Sets the listener told when audio becomes noisy (headphones unplugged). */
    fun addAudioFocusListener(listener: Listener) {
        this.listener = listener
    }

    companion object
}
