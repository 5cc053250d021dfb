package app.player2

/**
 * Tells when the player is loading. Registered as the app's player control (PlaybackCoordinator);
 * no caller reads it yet, so it declares no members.
 */
interface LoadingStateSource
