/*
 * Derives one active speaker from the cast and bluetooth providers. start() first launches a
 * coroutine that combines both providers' active items, then initialises the providers in the
 * given scope. The result is held in a StateFlow that starts as the factory's default item.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import speaker.BluetoothSpeakerItemProvider2
import speaker.SpeakerItemFactory
import speaker.SpeakerItemProvider

class ActiveSpeakerItemUseCaseImpl(
    private val bluetoothProvider: BluetoothSpeakerItemProvider2,
    private val castProvider: SpeakerItemProvider,
    private val speakerItemFactory: SpeakerItemFactory,
) : ActiveSpeakerItemUseCase {

    private val activeItem = MutableStateFlow(
        speakerItemFactory.createDefaultSpeakerItem()
    )

    override fun start(coroutineScope: CoroutineScope) {
        observeProviderFlows(coroutineScope)
        startProviders(coroutineScope)
    }

    override fun observeActiveItem(): StateFlow<SpeakerItem> = activeItem.asStateFlow()

    private fun startProviders(coroutineScope: CoroutineScope) {
        bluetoothProvider.run { init(coroutineScope) }
        castProvider.run { init(coroutineScope) }
    }

    private fun observeProviderFlows(coroutineScope: CoroutineScope) {
        // combine emits only after both providers have emitted once. For example, cast null with
        // bluetooth B gives B, and cast C with bluetooth B gives C.
        coroutineScope.launch {
            // An active cast speaker takes precedence over an active bluetooth speaker
            combine(
                castProvider.activeSpeakerItem,
                bluetoothProvider.activeSpeakerItem,
            ) { cast, bluetooth -> cast ?: bluetooth }
                .collect { setActiveItem(it) }
        }
    }

    /**
     * When both providers report null, a freshly created default item is emitted instead, so
     * observers never see null.
     */
    private suspend fun setActiveItem(speakerItem: SpeakerItem?) {
        activeItem.emit(speakerItem ?: speakerItemFactory.createDefaultSpeakerItem())
    }
}
