package app.player2

/**
 * Marks a source of the player's loading state (PlaybackCoordinator). The callers use no member
 * of it yet.
 */
interface LoadingStateSource
