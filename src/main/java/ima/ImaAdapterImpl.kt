package ima

/**
 * Default [ImaAdapter], handing its work to [delegate].
 */
class ImaAdapterImpl(
    private val delegate: ImaAdapterDelegate
) : ImaAdapter
