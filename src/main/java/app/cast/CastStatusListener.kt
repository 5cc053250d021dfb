/*
 * Receives true from CastService only when the cast state becomes CONNECTED.
 */
package app.cast

interface CastStatusListener {
    fun onCastStatusChanged(connected: Boolean)
}
