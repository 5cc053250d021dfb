/*
 * Callback that receives true when a connection becomes usable and false when it is lost.
 */
package app.bluetooth

interface ConnectionListener {
    fun onConnectionChanged(connected: Boolean)
}
