package app.content2

import app.logging.Logger
import timber.log.Timber

/**
 * Logger implementation that tags each entry with its calling stack element
 */
class TimberLogger : Timber.DebugTree(), Logger {
    /**
     * Frames in the new Throwable are [0] callerStackTraceLine, [1] logCaller, [2] the public log
     * method and [3] its caller. Adding or inlining a wrapper shifts this index.
     */
    private val callStackIndex = 3

    private fun callerStackTraceLine(): String? {
        val stackTrace = Throwable().stackTrace
        // check throws IllegalStateException when the stack has too few frames.
        check(stackTrace.size > callStackIndex) {
            "Synthetic stacktrace didn't have enough elements: are you using proguard?"
        }
        return createStackElementTag(stackTrace[callStackIndex])
    }

    /**
     * Tags the next log entry with the caller found in the stack trace.
     */
    private fun logCaller() {
        callerStackTraceLine()?.let {
            Timber.tag(it)
        }
    }

    /**
     * @param message The message you would like to log.
     */
    override fun debug(message: String, vararg args: Any?) {
        logCaller()
        return Timber.d(message, *args)
    }

    override fun logThrowable(t: Throwable) {
        logCaller()
        return Timber.e(t)
    }

    override fun info(message: String, vararg args: Any?) {
        logCaller()
        return Timber.i(message, *args)
    }

    override fun warn(message: String, vararg args: Any?) {
        logCaller()
        return Timber.w(message, *args)
    }

    override fun error(t: Throwable, message: String, vararg args: Any?) {
        logCaller()
        return Timber.e(t, message, *args)
    }
}
