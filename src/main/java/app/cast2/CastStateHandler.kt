package app.cast2

/**
 * Guards the Cast button of a video screen: while [isRefused] is true (the user may not cast,
 * e.g. a guest), a click calls [showRefusal] (which explains why) instead of opening the route
 * chooser.
 */
interface CastStateHandler {

    /** True when casting is refused and [showRefusal] should be called instead. */
    fun isRefused(): Boolean

    /** Called on a refused click. */
    fun showRefusal()
}
