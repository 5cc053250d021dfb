/*
 * Combines speaker items from the available-speaker and active-speaker use cases into state flows,
 * and reports when cast discovery has finished. init launches collectors that copy each use-case
 * emission into local state. It also posts a delayed stop of cast discovery on the looper handler,
 * then starts the use cases with the same scope. dispose cancels the pending handler work and
 * shuts down the Bluetooth and cast providers.
 */
package speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker.AvailableSpeakerItemsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.LooperHandler

class SpeakerItemService(
    private val bluetoothSpeakerItemProvider: BluetoothSpeakerItemProvider2,
    private val castSpeakerItemProvider: SpeakerItemProvider,
    private val getAvailableSpeakerItemsUseCase: AvailableSpeakerItemsUseCase,
    private val getActiveSpeakerItemUseCase: ActiveSpeakerItemUseCase,
    private val handler: LooperHandler,
) : SpeakerItemManager {

    /**
     * Mirror of the last list from the available-items use case; it stays empty until the first
     * emission.
     */
    private val availableSpeakersState = MutableStateFlow<List<SpeakerItem>>(listOf())
    private val activeSpeakerState = MutableStateFlow<SpeakerItem?>(null)
    /**
     * Turns true only once the delayed cast stop has run; this class never resets it to false.
     */
    private val discoveryDoneState = MutableStateFlow(false)

    override fun init(coroutineScope: CoroutineScope) {
        observeAvailableSpeakers(coroutineScope)
        observeActiveSpeaker(coroutineScope)
        scheduleStopDiscovery(coroutineScope)
        initUseCases(coroutineScope)
    }

    override val speakerItems: StateFlow<List<SpeakerItem>>
        get() = availableSpeakersState.asStateFlow()

    override val activeSpeakerItem: StateFlow<SpeakerItem?>
        get() = activeSpeakerState.asStateFlow()

    override val isDiscoveryDone: StateFlow<Boolean>
        get() = discoveryDoneState.asStateFlow()

    override fun dispose() {
        // Clearing all handler callbacks also cancels the scheduled discovery stop, so it cannot
        // run after dispose.
        handler.removeCallbacksAndMessages(null)
        bluetoothSpeakerItemProvider.dispose()
        castSpeakerItemProvider.stop()
    }

    private fun initUseCases(coroutineScope: CoroutineScope) {
        getAvailableSpeakerItemsUseCase.start(coroutineScope)
        getActiveSpeakerItemUseCase.start(coroutineScope)
    }

    private fun observeActiveSpeaker(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            getActiveSpeakerItemUseCase.observeActiveItem().collect {
                activeSpeakerState.emit(it)
            }
        }
    }

    private fun observeAvailableSpeakers(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            getAvailableSpeakerItemsUseCase.observeAvailableItems().collect {
                availableSpeakersState.emit(it)
            }
        }
    }

    // Cast route discovery is stopped 8 seconds after init
    private fun scheduleStopDiscovery(coroutineScope: CoroutineScope) {
        handler.postDelayed({
            stopCastRoutesDiscoveryAfterDelay(coroutineScope)
        }, 8000L)
    }

    private fun stopCastRoutesDiscoveryAfterDelay(coroutineScope: CoroutineScope) {
        castSpeakerItemProvider.stop()
        // emit suspends, and this runs from a handler callback outside any coroutine, so it is
        // launched in the scope passed to init.
        coroutineScope.launch {
            discoveryDoneState.emit(true)
        }
    }

    companion object
}
