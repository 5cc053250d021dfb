package koin.logger

import org.koin.core.logger.Level

/**
 * Logger that only writes messages at or above its minimum [Level].
 */
abstract class Logger(private var level: Level) {

    /**
     * Writes the message at [Level.DEBUG].
     */
    fun debug(msg: String) {
        logIfEnabled(Level.DEBUG, msg)
    }

    fun error(msg: String) {
        logIfEnabled(Level.ERROR, msg)
    }

    /**
     * Writes the message at [Level.INFO].
     */
    fun info(msg: String) {
        logIfEnabled(Level.INFO, msg)
    }

    /**
     * Invokes [msg] callback if logging is enabled at level `lvl` and logs the
     * result of the callback.
     */
    fun logLazy(lvl: Level, msg: () -> String) {
        // Checks first so the lambda never runs for a disabled level; the same check inside
        // logIfEnabled then always passes.
        if (isEnabledFor(lvl)) {
            logIfEnabled(lvl, msg())
        }
    }

    /**
     * Is the logger instance enabled for the specified `lvl`.
     *
     * @param lvl the log level to check
     * @return if the log level is enabled.
     */
    fun isEnabledFor(lvl: Level): Boolean {
        // Enum levels compare by declaration order; a message passes when its level is not below
        // the minimum.
        return level <= lvl
    }

    private fun isLoggable(level: Level): Boolean {
        return this.level <= level
    }

    private fun logIfEnabled(level: Level, s: String) {
        if (isLoggable(level)) {
            write(level, s)
        }
    }

    /**
     * Outputs some message at the specified level.
     *
     * @param level The log [Level] to log at.
     * @param msg A message to log.
     */
    abstract fun write(level: Level, msg: String)
}
