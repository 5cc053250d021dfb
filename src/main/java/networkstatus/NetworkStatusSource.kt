/*
 * A single-method interface, so a lambda can serve as the source.
 */
package networkstatus

/**
 * Tells whether the device is connected to a network right now.
 */
fun interface NetworkStatusSource {
    fun isConnected(): Boolean
}
