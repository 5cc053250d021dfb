/*
 * Contract for starting a cast hand-off, supplying its listener, and releasing it.
 */
package app.player8

interface CastHandler {
    fun tryStartCast() : Boolean
    fun setReceiverListener(castReceiverListener: CastReceiverListener)
    fun release()
}
