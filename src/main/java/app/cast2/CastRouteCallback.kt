/*
 * Turns MediaRouter's per-route callbacks into a whole-list report. On every add, removal or
 * change it rereads all routes of the router given at construction, filters them to Cast-capable
 * ones and hands the list to the subclass.
 */
package app.cast2

import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice

/**
 * MediaRouter callback that reports the Cast routes (see [filterRoutes]) each time a route is
 * added, removed or changed.
 */
abstract class CastRouteCallback(private val router: MediaRouter) : MediaRouter.Callback() {

    /** Receives the filtered route list after every change. */
    abstract fun onRoutesUpdated(routes: List<MediaRouter.RouteInfo>)

    /**
     * Keeps the enabled routes that lead to a Cast device; the phone's own (default or Bluetooth)
     * route is left out.
     */
    fun filterRoutes(routes: List<MediaRouter.RouteInfo>): List<MediaRouter.RouteInfo> {
        // A route is kept only if all three tests pass. For example, a disabled Cast device is
        // dropped, and so is an enabled speaker without Cast extras.
        return routes.filter { route ->
            !route.isDefaultOrBluetooth && route.isEnabled &&
                CastDevice.getFromBundle(route.extras) != null
        }
    }

    private fun publishRoutes() {
        onRoutesUpdated(filterRoutes(router.routes))
    }

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        // The route argument is ignored; the full list is rebuilt from router.routes each time.
        publishRoutes()
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        publishRoutes()
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        publishRoutes()
    }
}
