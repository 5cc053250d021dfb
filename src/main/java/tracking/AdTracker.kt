package tracking

/**
 * Tracks the ads of one player; the Koin module provides it as a factory, so every player
 * controller gets its own tracker.
 */
interface AdTracker
