package adstate

/**
 * Ad state shared by every player view model (Koin single).
 */
interface AdState
