package app.cast2

/**
 * Guards the Cast button of a video screen: while [isAvailable] is true (the user may not cast,
 * e.g. a guest), a click calls [reset] (which explains why) instead of opening the route chooser.
 */
interface CastStateHandler {

    /** True when casting is refused and [reset] should be called instead. */
    fun isAvailable(): Boolean

    /** Called on a refused click. */
    fun reset()
}
