package ima

/**
 * Default [ImaAdapterDelegate].
 */
class DefaultImaAdapterDelegate : ImaAdapterDelegate
