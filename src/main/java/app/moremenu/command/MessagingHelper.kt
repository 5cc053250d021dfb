/*
 * Turns command outcomes into snackbar QubMessages and sends them on the MessageBus.
 */
package app.moremenu.command

import app.message.MessageBus
import app.message.QubMessage
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.errorMessageRes
import kotlin.reflect.KClass

/**
 * Any status other than SUCCESS takes the error branch. successMessageRes is used only on success,
 * and on failure the text comes from errorMessageRes(result.exception).
 */
suspend fun <T : Any?> showResult(
    messagingService: MessageBus,
    successMessageRes: Int,
    result: CommonResult<T>,
    sourceClass: KClass<out Command>? = null
) {
    if (result.status == Status.SUCCESS) {
        val snackbarMessage = QubMessage(
            messageType = QubMessageType.SNACKBAR,
            messageStatus = Status.SUCCESS,
            messageRes = successMessageRes,
            sourceClass = sourceClass
        )
        messagingService.sendMessage(
            message = snackbarMessage
        )
    } else {
        val snackbarMessage = QubMessage(
            messageType = QubMessageType.SNACKBAR,
            messageStatus = Status.ERROR,
            messageRes = errorMessageRes(result.exception),
            sourceClass = sourceClass
        )
        messagingService.sendMessage(
            message = snackbarMessage
        )
    }
}

/**
 * Builds the same error snackbar as showResult's failure branch but sets no sourceClass, for
 * callers with no CommonResult.
 */
suspend fun showErrorSnackbar(
    messagingService: MessageBus,
    exception: Exception?
) {
    val snackbarMessage = QubMessage(
        messageType = QubMessageType.SNACKBAR,
        messageStatus = Status.ERROR,
        messageRes = errorMessageRes(exception),
    )
    messagingService.sendMessage(
        message = snackbarMessage
    )
}
