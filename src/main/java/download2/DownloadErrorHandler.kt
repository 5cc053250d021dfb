/*
 * Acts as a coroutine exception handler installed as a context element, and sends the text of
 * every uncaught exception to CrashlyticsLogger.
 */
package download2

import crashlog.CrashlyticsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DownloadErrorHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsLogger().log(exception.toString())
    }
}
