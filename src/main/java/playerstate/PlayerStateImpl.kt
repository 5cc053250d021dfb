package playerstate

/**
 * Default [PlayerState].
 */
class PlayerStateImpl : PlayerState
