/*
 * Messages are sent by suspending and observed by collecting a shared flow.
 */
package app.message

import kotlinx.coroutines.flow.SharedFlow

interface MessageBus {

    suspend fun sendMessage(message: QubMessage)

    val messages: SharedFlow<QubMessage>
}
