/*
 * Builds the list of available speakers from the bluetooth and cast providers. start() starts the
 * active-speaker use case, launches collection of the combined flows, then initialises both
 * providers and starts the cast provider. Each combined emission becomes a new list. The device's
 * default speaker is prepended whenever the active speaker is not the device itself. Results go to
 * a SharedFlow, so a subscriber only sees lists emitted after it subscribes.
 */
package app.speaker

import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import speaker.BluetoothSpeakerItemProvider2
import speaker.SpeakerItemFactory
import speaker.SpeakerItemProvider

class AvailableSpeakerItemsUseCaseImpl(
    private val bluetoothProvider: BluetoothSpeakerItemProvider2,
    private val castProvider: SpeakerItemProvider,
    private val speakerItemFactory: SpeakerItemFactory,
    private val activeSpeakerItemUseCase: ActiveSpeakerItemUseCase,
) : AvailableSpeakerItemsUseCase {

    /**
     * Created with no replay, so a list emitted while nobody is collecting is not kept for later
     * subscribers.
     */
    private val availableItems = MutableSharedFlow<List<SpeakerItem>>()

    override fun start(coroutineScope: CoroutineScope) {
        activeSpeakerItemUseCase.start(coroutineScope)
        observeFlows(coroutineScope)
        startProviders(coroutineScope)
    }

    override fun observeAvailableItems(): SharedFlow<List<SpeakerItem>> = availableItems.asSharedFlow()

    private fun startProviders(coroutineScope: CoroutineScope) {
        bluetoothProvider.run { init(coroutineScope) }
        castProvider.run { init(coroutineScope) }
        castProvider.run { start(coroutineScope) }
    }

    private fun observeFlows(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The active item only triggers a new emission; it is not part of the list
            combine(
                bluetoothProvider.speakerItems,
                castProvider.speakerItems,
                activeSpeakerItemUseCase.observeActiveItem()
            ) { bluetooth, cast, _ -> bluetooth + cast }
                .collect { emitAvailableItems(it.toMutableList()) }
        }
    }

    /**
     * The active type is read from the StateFlow's current value at emission time. For example,
     * bluetooth [B1], cast [C1] and an active CAST item give [default, B1, C1], while an active
     * DEVICE item gives [B1, C1].
     */
    private suspend fun emitAvailableItems(availableSpeakerItems: MutableList<SpeakerItem>) {
        if (isActiveSpeakerNotDevice()) {
            availableSpeakerItems.add(0, speakerItemFactory.createDefaultSpeakerItem())
        }
        availableItems.emit(availableSpeakerItems)
    }

    private fun isActiveSpeakerNotDevice() = activeSpeakerItemUseCase
        .observeActiveItem()
        .value.type != SpeakerType.DEVICE
}
