/*
 * Implements CastManager on top of a MediaRouter and a CastPlayer wrapper, turning Cast framework
 * state into connection queries, listener callbacks and media-route button colors. Construction
 * starts a main-dispatcher coroutine that attaches a cast state listener to each CastContext the
 * wrapper emits. Route discovery is opt-in: startRoutesDiscovery registers one callback whose
 * updates are re-emitted on routesFlow, and removeRoutesCallback unregisters it so that discovery
 * can start again.
 */
package app.cast

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.cast2.CastRouteCallback
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@UnstableApi
class CastService(
    private val context: Context,
    private val castPlayerWrapper: CastPlayer,
    private val mediaRouter: MediaRouter
) : CastManager {
    /**
     * Kept after a later null call, so it can be hidden then and still recolored by
     * updateButtonColor.
     */
    private var mediaRouteButton: MediaRouteButton? = null
    private var notConnectedColor: Int? = null
    private var connectedColor: Int? = null

    /**
     * Non-null exactly while discovery is registered; it guards startRoutesDiscovery and supplies
     * the filter for getRoutes2.
     */
    private var routesCallback: CastRouteCallback? = null
    /**
     * A concurrent set lets listeners be added or removed while notifyCastStatusListeners
     * iterates, and each listener is stored once.
     */
    private val castStatusListeners = ConcurrentHashMap.newKeySet<CastStatusListener>()

    /**
     * With no replay, a collector that subscribes after an emission never sees that route list.
     */
    private val routesFlow = MutableSharedFlow<List<MediaRouter.RouteInfo>>()

    init {
        observeCastStatus()
    }

    class CastRoutesCallback(
        private val scope: CoroutineScope,
        private val service: CastService,
        router: MediaRouter
    ) : CastRouteCallback(router) {
        /**
         * Emission happens in a coroutine of the discovery scope because emit suspends and this
         * callback cannot.
         */
        override fun onRoutesUpdated(routes: List<MediaRouter.RouteInfo>) {
            scope.launch {
                service.routesFlow.emit(routes)
            }
        }
    }

    override fun isIdle(): Boolean {
        // Any missing link in the chain, whether context, session or client, compares null with
        // the constant and yields false.
        return castPlayerWrapper.getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED
    }

    override fun endSession() {
        castPlayerWrapper.getCastContext()?.sessionManager?.endCurrentSession(true)
    }

    override fun getSelectedRoute(): MediaRouter.RouteInfo? {
        // The router always reports some selected route, so the CONNECTED check is what makes null
        // mean not casting.
        return if (isConnected()) mediaRouter.selectedRoute else null
    }

    override fun getPlayer(): Player? {
        return castPlayerWrapper.castPlayer
    }

    override fun getRoutes2(): List<MediaRouter.RouteInfo>? {
        // Null until discovery starts; after that, the router's current routes as filtered by the
        // callback.
        return routesCallback?.filterRoutes(mediaRouter.routes)
    }

    override fun selectRoute(route: MediaRouter.RouteInfo) {
        mediaRouter.selectRoute(route)
    }

    override fun selectTrack(mediaTrack: app.cast.media.MediaItem, position: Long) {
        castPlayerWrapper.selectTrack(mediaTrack, position)
    }

    override fun setMediaRouteButton(
        mediaRouteButton: MediaRouteButton?,
        notConnectedColor: Int?,
        connectedColor: Int?
    ) {
        this.notConnectedColor = notConnectedColor
        this.connectedColor = connectedColor
        // A null argument hides the stored button instead of clearing it.
        if (mediaRouteButton == null) {
            this.mediaRouteButton?.visibility = View.GONE
        } else {
            this.mediaRouteButton = mediaRouteButton
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
        }
        val castContext = castPlayerWrapper.getCastContext()
        updateButtonColor(castContext?.castState)
        // A null context also passes this check, so a non-null button is shown before any context
        // exists; with no devices, its visibility is left unchanged.
        if (castContext?.castState != CastState.NO_DEVICES_AVAILABLE) {
            if (mediaRouteButton != null) {
                mediaRouteButton.visibility = View.VISIBLE
            }
        }
    }

    override fun setConnected(connected: Boolean) {
        if (connected) {
            endSession()
        } else {
            stopRemoteMedia()
        }
    }

    private fun stopRemoteMedia() {
        castPlayerWrapper
            .getCastContext()
            ?.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.stop()
    }

    override fun isConnected(): Boolean {
        return castPlayerWrapper.getCastContext()?.castState == CastState.CONNECTED
    }

    override fun isConnecting(): Boolean {
        return castPlayerWrapper.getCastContext()?.castState == CastState.CONNECTING
    }

    private fun notifyCastStatusListeners(connected: Boolean) {
        for (castStatusListener in castStatusListeners) {
            castStatusListener.onCastStatusChanged(connected)
        }
    }

    private fun observeCastStatus() {
        // The scope is not kept, so this collection runs as long as the flow does, and a listener
        // is added for every emitted context.
        MainScope().launch {
            castPlayerWrapper.observeCastContext().collect { castContext ->
                castContext.addCastStateListener { castState ->
                    updateButtonColor(castState)
                    // CONNECTING tells listeners false but gets the connected color from
                    // updateButtonColor; any other state notifies nobody.
                    when (castState) {
                        CastState.NO_DEVICES_AVAILABLE,
                        CastState.NOT_CONNECTED,
                        CastState.CONNECTING -> {
                            notifyCastStatusListeners(false)
                        }

                        CastState.CONNECTED -> {
                            notifyCastStatusListeners(true)
                        }
                    }
                }
            }
        }
    }

    private fun applyButtonColor(color: Int?) {
        // Only a ColorableMediaRouteButton is recolored; a plain button or a null color changes
        // nothing.
        color?.let {
            (mediaRouteButton as? ColorableMediaRouteButton)?.setColor(it)
        }
    }

    private fun updateButtonColor(castState: Int?) {
        // A null state, which occurs when there is no CastContext, falls through to the
        // not-connected color.
        when (castState) {
            CastState.CONNECTED,
            CastState.CONNECTING -> {
                applyButtonColor(connectedColor)
            }

            else -> {
                applyButtonColor(notConnectedColor)
            }
        }
    }

    override fun startRoutesDiscovery(
        castReceiverAppId: String,
        coroutineScope: CoroutineScope
    ) {
        // Only the first call registers, so later calls keep the original scope and app id until
        // removeRoutesCallback resets the field.
        if (routesCallback == null) {
            routesCallback = CastRoutesCallback(coroutineScope, this, mediaRouter)
            val provider =
                MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(castReceiverAppId))
                    .build()
            // Active scan makes the router probe for matching devices for as long as the callback
            // stays registered.
            mediaRouter.addCallback(provider, routesCallback!!, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        }
    }

    override fun observeRoutes(): SharedFlow<List<MediaRouter.RouteInfo>> {
        return routesFlow.asSharedFlow()
    }

    override fun removeRoutesCallback() {
        routesCallback?.let {
            mediaRouter.removeCallback(it)
            // Clearing the field lets startRoutesDiscovery register again and makes getRoutes2
            // return null.
            routesCallback = null
        }
    }

    override fun addCastStatusListener(castStatusListener: CastStatusListener) {
        castStatusListeners.add(castStatusListener)
    }

    override fun removeCastStatusListener(castStatusListener: CastStatusListener) {
        castStatusListeners.remove(castStatusListener)
    }

    override fun addPlayerListener(playerEventListener: Player.Listener) {
        castPlayerWrapper.addPlayerListener(playerEventListener)
    }

    override fun removePlayerListener(playerEventListener: Player.Listener) {
        castPlayerWrapper.removePlayerListener(playerEventListener)
    }
}
