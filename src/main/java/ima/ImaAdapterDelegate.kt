package ima

/**
 * Receives the work an [ImaAdapter] hands on.
 */
interface ImaAdapterDelegate
