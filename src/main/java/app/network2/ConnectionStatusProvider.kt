package app.network2

import kotlinx.coroutines.flow.StateFlow

/**
 * isConnected gives the current state, and observeConnected returns changes wrapped in StateFlow.
 */
interface ConnectionStatusProvider {
    fun isConnected(): Boolean
    fun observeConnected(): StateFlow<Boolean>
}
