/*
 * Implementations receive the play and pause requests that MediaSessionManager forwards from the
 * session.
 */
package mediasession

/**
 * Play and pause commands that reach the media session (headset buttons, notification, system UI).
 */
interface MediaSessionCallback {
    fun onPlay()
    fun onPause()
}
