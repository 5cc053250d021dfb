package koin.logger

import org.koin.core.logger.Level

/**
 * No-op [Logger]. Does not do any logging.
 */
class SilentLogger : Logger(Level.NONE) {

    /**
     * Messages logged at NONE still pass the level check, so they are dropped here.
     */
    override fun write(level: Level, msg: String) {
        // No-op.
    }
}
