package adstate

/**
 * Default [AdState].
 */
class AdStateImpl : AdState
