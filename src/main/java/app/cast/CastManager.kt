/*
 * Declares the cast-control contract that CastService implements: route discovery and selection,
 * connection state queries, media-route button styling, cast status listeners, and forwarding of
 * playback and player listeners. Routes are published on a shared flow only after
 * startRoutesDiscovery registers a callback, and removeRoutesCallback undoes that registration.
 */
package app.cast

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter
import app.cast.media.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

@UnstableApi
interface CastManager {
    fun selectTrack(mediaTrack: MediaItem, position: Long)

    fun removeRoutesCallback()

    fun observeRoutes(): SharedFlow<List<MediaRouter.RouteInfo>>

    fun setMediaRouteButton(
        mediaRouteButton: MediaRouteButton?,
        notConnectedColor: Int?,
        connectedColor: Int?
    )

    /**
     * In CastService, true ends the current session and false stops remote playback without ending
     * the session.
     */
    fun setConnected(connected: Boolean)
    fun isConnected(): Boolean
    fun isConnecting(): Boolean
    fun getSelectedRoute(): MediaRouter.RouteInfo?
    fun startRoutesDiscovery(castReceiverAppId: String, coroutineScope: CoroutineScope)
    fun addCastStatusListener(castStatusListener: CastStatusListener)
    fun removeCastStatusListener(castStatusListener: CastStatusListener)
    fun isIdle(): Boolean
    fun endSession()
    fun getRoutes2(): List<MediaRouter.RouteInfo>?
    fun selectRoute(route: MediaRouter.RouteInfo)
    fun getPlayer(): Player?
    fun addPlayerListener(playerEventListener: Player.Listener)
    fun removePlayerListener(playerEventListener: Player.Listener)
}
