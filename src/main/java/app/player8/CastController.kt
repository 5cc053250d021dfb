/*
 * Hands playback from the local player to a cast session when the cast service reports a
 * connection, or when tryStartCast finds one already open. It sends the receiver listener's media
 * item and position to the cast service, then pauses local playback. The busy flag lets this
 * happen only once until a disconnect, release or tryStartCast clears it. Call setReceiverListener
 * first, because that is where the status listener gets registered.
 */
package app.player8

import app.cast.CastManager
import app.cast.CastStatusListener

class CastController(
    private val castService: CastManager
) : CastHandler {
    private var receiverListener: CastReceiverListener? = null
    private val castListener = object : CastStatusListener {
        override fun onCastStatusChanged(connected: Boolean) {
            if (connected) {
                sendCurrentPosition()
            } else {
                clearBusy()
            }
        }
    }

    // Set once playback has been handed to the cast session, cleared on disconnect or release
    private var busy = false

    override fun setReceiverListener(castReceiverListener: CastReceiverListener) {
        receiverListener = castReceiverListener
        castService.addCastStatusListener(castListener)
    }

    override fun release() {
        castService.removeCastStatusListener(castListener)
        clearBusy()
    }

    override fun tryStartCast(): Boolean {
        if (castService.isConnected()) {
            // Clearing busy first makes an explicit start send the position again, even if an
            // earlier hand-off already set the flag.
            clearBusy()
            sendCurrentPosition()
            return true
        }
        return false
    }

    private fun clearBusy() {
        busy = false
    }

    private fun sendCurrentPosition() {
        if (!busy) {
            busy = true
            val mediaItem = receiverListener?.mediaInfo ?: return
            castService.selectTrack(mediaItem, receiverListener?.currentPosition ?: 0)
            receiverListener?.pausePlayback()
        }
    }
}
