/*
 * Broadcasts each sent message to the current collectors of one shared flow.
 */
package app.messaging

import app.message.MessageBus
import app.message.QubMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FlowMessageBus: MessageBus {

    /**
     * The flow has no replay or buffer, so emit waits for current collectors, and a message sent
     * while none are collecting is lost.
     */
    private val messageFlow = MutableSharedFlow<QubMessage>()
    override val messages: SharedFlow<QubMessage> = messageFlow.asSharedFlow()


    override suspend fun sendMessage(message: QubMessage) {
        messageFlow.emit(message)
    }

}
