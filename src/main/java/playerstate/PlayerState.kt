package playerstate

/**
 * Player state shared by every player view model (Koin single).
 */
interface PlayerState
