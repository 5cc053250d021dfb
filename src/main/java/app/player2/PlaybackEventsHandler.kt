package app.player2

/**
 * Receives the playback events of the players. Registered in the Koin graph; no screen or player
 * hands it events yet, so it declares no members.
 */
class PlaybackEventsHandler
