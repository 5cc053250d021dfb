package app.network2

import tz.i0_2

/**
 * isConnected gives the current state, and observeConnected returns changes wrapped in i0_2.
 */
interface ConnectionStatusProvider {
    val isConnected: Boolean
    fun observeConnected(): i0_2<Boolean>
}
