package app.message

import app.stream.Stream

interface MessageBus {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun sendMessage(message: QubMessage)

    fun getMessages(): Stream<QubMessage>
}
