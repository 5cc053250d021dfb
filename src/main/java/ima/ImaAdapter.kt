package ima

/**
 * Adapts IMA to a player; each player view model gets its own adapter (Koin factory).
 */
interface ImaAdapter
