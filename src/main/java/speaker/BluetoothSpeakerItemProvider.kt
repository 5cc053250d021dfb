/*
 * Publishes the Bluetooth speaker items and the active speaker as state flows. Both are rebuilt
 * from the Bluetooth connection whenever the connection listener reports a change. init stores the
 * scope, registers this object as the listener and emits a first snapshot. Later
 * onConnectionChanged calls emit only while a scope is held. dispose closes the connection,
 * cancels the latest emission job and clears the scope, so callbacks after that only record the
 * enabled flag.
 */
package speaker

import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothConnection
import app.bluetooth.ConnectionListener
import app.cast.CastManager
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A speaker item provider for bluetooth devices
 */
class BluetoothSpeakerItemProvider(private val bluetoothA2dpWrapper: BluetoothConnection, private val castService: CastManager, private val speakerItemFactory: SpeakerItemFactory) :
    BluetoothSpeakerItemProvider2, ConnectionListener {
    /**
     * Non-null between init and dispose. It doubles as the guard that makes init run once.
     */
    private var coroutineScope: CoroutineScope? = null
    private var enabled = false
    private var notifyJob: Job? = null
    private val speakerItemsState = MutableStateFlow<List<SpeakerItem>>(listOf())
    private val activeSpeaker = MutableStateFlow<SpeakerItem?>(null)
    override fun init(coroutineScope: CoroutineScope) {
        // Only the first init registers the listener. Repeated calls are ignored until dispose
        // clears the scope.
        this.coroutineScope ?: run {
            this.coroutineScope = coroutineScope
            bluetoothA2dpWrapper.connect(this)
            notifyObservers(coroutineScope = coroutineScope)
        }
    }

    override val speakerItems: StateFlow<List<SpeakerItem>> get() {
        return speakerItemsState.asStateFlow()
    }

    override val activeSpeakerItem: StateFlow<SpeakerItem?> get() {
        return activeSpeaker.asStateFlow()
    }

    override fun onConnectionChanged(enabled: Boolean) {
        this.enabled = enabled

        coroutineScope?.let {
            notifyObservers(it)
        }
    }

    private fun connectedSpeaker(): SpeakerItem? {
        return bluetoothA2dpWrapper.activeDevice?.let {
            speakerItemFactory.createBluetoothSpeakerItem(device = it)
        }
    }

    private fun buildSpeakerList(): List<SpeakerItem> {
        // Gives an empty list when Bluetooth is off. It gives a single default speaker item when
        // Bluetooth is enabled but no device is connected.
        return if (!enabled) {
            listOf()
        } else {
            if (bluetoothA2dpWrapper.connectedDevices.isEmpty()) {
                listOf(speakerItemFactory.createDefaultSpeakerItem())
            } else {
                connectedDevices.map { bluetoothDevice ->
                    speakerItemFactory.createBluetoothSpeakerItem(device = bluetoothDevice)
                }
            }
        }
    }

    /**
     * Lists every connected device while the cast manager reports a connection, and otherwise only
     * those returned by getOtherConnectedDevices.
     */
    private val connectedDevices: List<BluetoothDevice>
        get() =
            if (castService.isConnected()) {
                bluetoothA2dpWrapper.connectedDevices
            } else {
                bluetoothA2dpWrapper.getOtherConnectedDevices()
            }

    /**
     * Both values are computed synchronously on the caller's thread, and only the emission runs in
     * the coroutine. notifyJob holds just the latest job, so dispose cancels only that one.
     */
    private fun notifyObservers(coroutineScope: CoroutineScope) {
        val deviceList = buildSpeakerList()
        val connectedSpeaker = connectedSpeaker()

        notifyJob = coroutineScope.launch {
            speakerItemsState.emit(deviceList)
            activeSpeaker.emit(connectedSpeaker)
        }
    }

    /**
     * Called when the provider is no longer required, so resources can released
     */
    override fun dispose() {
        bluetoothA2dpWrapper.closeConnection()
        notifyJob?.cancel()
        coroutineScope = null
    }

}
