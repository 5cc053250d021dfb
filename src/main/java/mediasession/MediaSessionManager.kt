/*
 * Owns at most one MediaSessionCompat and forwards its play and pause commands to a callback set
 * separately. activate creates the session if needed, installs the forwarding callback and
 * publishes a playing state. pause and resume only republish the state. release deactivates and
 * drops the session, after which activate builds a new one.
 */
package mediasession

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Holds the player's media session: created and activated by [activate], its playback state kept
 * by [pause] and [resume], let go by [release]. Session commands go to the [MediaSessionCallback].
 */
class MediaSessionManager {

    private var mediaSession: MediaSessionCompat? = null
    private var callback: MediaSessionCallback? = null

    fun setCallback(callback: MediaSessionCallback) {
        this.callback = callback
    }

    fun activate(context: Context) {
        // Reuses an existing session, so a second activate keeps the same session and only
        // re-registers the forwarding callback.
        val session = mediaSession ?: MediaSessionCompat(context, TAG).also { mediaSession = it }
        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                // The callback is read when the command arrives, so setCallback may come before or
                // after activate. With no callback set, commands are ignored.
                callback?.onPlay()
            }

            override fun onPause() {
                callback?.onPause()
            }
        })
        session.isActive = true
        setState(PlaybackStateCompat.STATE_PLAYING)
    }

    fun pause() = setState(PlaybackStateCompat.STATE_PAUSED)

    fun resume() = setState(PlaybackStateCompat.STATE_PLAYING)

    fun release() {
        mediaSession?.run {
            isActive = false
            release()
        }
        mediaSession = null
    }

    /** Does nothing before [activate] or after [release]. */
    private fun setState(state: Int) {
        // Play, pause and play/pause are advertised in every state, so the session accepts either
        // command whether it is playing or paused.
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build()
        )
    }

    private companion object {
        const val TAG = "JwPlayerMediaSession"
    }
}
