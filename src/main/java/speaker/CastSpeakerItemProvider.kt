/*
 * Publishes cast routes as speaker items, plus the currently selected route as the active item.
 * init stores the scope and launches two things: a one-shot snapshot of the current routes and a
 * collector of route updates. Both pass through notifyObservers, which rebuilds the list and
 * rereads the selection. start begins route discovery on its own, and stop removes the routes
 * callback and clears the stored scope so a later init subscribes again.
 */
package speaker

import androidx.mediarouter.media.MediaRouter
import app.cast.CastManager
import app.config.ConfigProvider
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CastSpeakerItemProvider(
    private val castService: CastManager,
    private val configService: ConfigProvider,
    private val speakerItemFactory: SpeakerItemFactory,
) : SpeakerItemProvider {

    private val speakerItemsState = MutableStateFlow<List<SpeakerItem>>(emptyList())
    private val activeSpeakerState = MutableStateFlow<SpeakerItem?>(null)
    private var coroutineScope: CoroutineScope? = null

    override fun init(coroutineScope: CoroutineScope) {
        // Guards against double subscription: repeated init calls are ignored until stop clears
        // the scope.
        if (this.coroutineScope == null) {
            this.coroutineScope = coroutineScope
            coroutineScope.launch {
                // A null route list is treated as empty, which can produce the generic entry
                // below.
                val availableSpeaker = castService.getRoutes2().orEmpty()
                notifyObservers(availableSpeaker)
            }
            observeCastRoutesUpdates(coroutineScope)
        }
    }

    override val speakerItems: StateFlow<List<SpeakerItem>>
        get() = speakerItemsState.asStateFlow()

    override val activeSpeakerItem: StateFlow<SpeakerItem?>
        get() = activeSpeakerState.asStateFlow()

    override fun stop() {
        castService.removeRoutesCallback()
        coroutineScope = null
    }

    override fun start(coroutineScope: CoroutineScope) {
        castService.startRoutesDiscovery(configService.playerConfig.castReceiverAppId, coroutineScope)
    }

    private fun getCurrentSpeakerItem(): SpeakerItem? {
        val currentRoute = castService.getSelectedRoute()
        return currentRoute?.let { speakerItemFactory.createCastSpeakerItem(it) }
    }

    private fun buildSpeakerItems(availableCastDevices: List<MediaRouter.RouteInfo>?): List<SpeakerItem> {
        // Without any route and no active connection, a generic cast entry is offered
        val speakerItems = if (availableCastDevices.isNullOrEmpty() && !castService.isConnected()) {
            listOf(speakerItemFactory.createCastSpeakerItem())
        } else {
            // Example: three routes give three cast items in route order; an empty list while
            // connected gives an empty list.
            availableCastDevices?.map {
                speakerItemFactory.createCastSpeakerItem(it)
            } ?: emptyList()
        }
        return speakerItems
    }

    private suspend fun notifyObservers(availableCastDevices: List<MediaRouter.RouteInfo>) {
        val speakerItems = buildSpeakerItems(availableCastDevices)
        // The active item comes from the selected route, not from the built list.
        val activeSpeakerItem = getCurrentSpeakerItem()

        // The list is emitted before the active item, so a collector of both may briefly see the
        // new list with the old active item.
        speakerItemsState.emit(speakerItems)
        activeSpeakerState.emit(activeSpeakerItem)
    }

    private fun observeCastRoutesUpdates(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            castService.observeRoutes().collect {
                notifyObservers(it)
            }
        }
    }
}
